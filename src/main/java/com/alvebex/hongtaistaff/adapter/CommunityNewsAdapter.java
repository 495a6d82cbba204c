/*
 * Shows XqxwBean entries as title-and-publish-time rows in a RecyclerView, each inflated from
 * item_message_or_news into a MessageOrNewsItemHolder. The adapter owns one list; setDataList,
 * addAll, remove and clear change it and then send the matching RecyclerView notification, so rows
 * and data stay in step.
 */
package com.alvebex.hongtaistaff.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.bean.XqxwBean;
import com.alvebex.hongtaistaff.util.TimeUtils;
import com.alvebex.hongtaistaff.vh.MessageOrNewsItemHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommunityNewsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = "CommunityNewsAdapter";

    private List<T> dataList;
    private Context context;

    public CommunityNewsAdapter(Context context) {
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
        MessageOrNewsItemHolder holders = (MessageOrNewsItemHolder) holder;
        // Whatever T is, each entry is cast to XqxwBean, so any other type throws
        // ClassCastException here; a null entry skips binding and the recycled row keeps its old
        // text.
        XqxwBean data = (XqxwBean) dataList.get(position);
        if (data != null) {
            holders.tvTitle.setText(data.getTitle());
            holders.tvDate.setText("发布时间：" + TimeUtils.millis2String(data.getUpdate_time(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it send no notification.
     */
    public List<T> getDataList() {
        return dataList;
    }

    /**
     * 设置列表内容，替换掉原有的列表
     *
     * @param dataList 要显示的列表
     */
    public void setDataList(Collection<T> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * 增加列表内容
     *
     * @param dataList 要显示的列表
     */
    public void addAll(Collection<T> dataList) {
        int start = this.dataList.size();
        // ArrayList.addAll returns false for an empty collection, so nothing is notified then;
        // start is read first so it marks the old end, e.g. 10 items plus 5 gives the inserted
        // range 10 to 14.
        if (this.dataList.addAll(dataList)) {
            notifyItemRangeInserted(start, dataList.size());
        }
    }

    /**
     * 相当于在列表中删除
     *
     * @param adapterPotion 列表下标
     */
    public void remove(int adapterPotion) {
        dataList.remove(adapterPotion);
        notifyItemRemoved(adapterPotion);
        if (adapterPotion != getDataList().size()) {
            notifyItemRangeChanged(adapterPotion, dataList.size() - adapterPotion);
        }
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

}
