package com.alvebex.hongtaistaff.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are built and filled by the BaseHolder that getNormalBaseHolder() returns; a recycled row
 * brings its holder back as its tag.
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {

    /**
     * The adapter's own copy of the list it was given (empty for null), so callers that keep the
     * original list and also add to dataSets do not add every item twice.
     */
    public List<T> dataSets;

    public BaseListViewAdapter(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<T>() : new ArrayList<T>(dataSets);
    }

    @Override
    public int getCount() {
        return dataSets.size();
    }

    @Override
    public T getItem(int position) {
        return dataSets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder<T> holder;
        if (convertView == null) {
            holder = getNormalBaseHolder();
            convertView = holder.getRootView();
        } else {
            holder = (BaseHolder<T>) convertView.getTag();
        }
        holder.refreshHolderView(dataSets.get(position));
        return convertView;
    }

    public abstract BaseHolder getNormalBaseHolder();
}
