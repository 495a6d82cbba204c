/*
 * Shows system notices in a RecyclerView with a single row type. Each row is inflated from
 * item_message_or_news into a MessageOrNewsItemHolder and filled from the matching dataList
 * element. The adapter has no add method, so callers change the list they get from getDataList()
 * and then call a notify method themselves.
 */
package com.alvebex.hongtaistaff.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.bean.SysListBean;
import com.alvebex.hongtaistaff.vh.MessageOrNewsItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Elements that are not SysListBean are accepted and left unbound rather than throwing.
 */
public class SystemMessageAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and is never replaced, so the list that getDataList() hands out is the one
     * getItemCount() reads.
     */
    private List<T> dataList;
    private Context context;

    public SystemMessageAdapter(Context context) {
        dataList = new ArrayList<>();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_or_news, parent, false);
        return new MessageOrNewsItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this holder type.
        MessageOrNewsItemHolder holders = (MessageOrNewsItemHolder) holder;
        T entity = dataList.get(position);
        if (entity instanceof SysListBean) {
            holders.tvTitle.setText(((SysListBean) entity).getTitle());
            // create_time arrives already formatted, so it is shown as sent.
            holders.tvDate.setText("发布时间：" + ((SysListBean) entity).getCreate_time());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<T> getDataList() {
        return dataList;
    }
}
