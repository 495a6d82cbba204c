/*
 * Shows company notices as title-and-publish-time rows in a RecyclerView, each inflated from
 * item_message_or_news into a MessageOrNewsItemHolder. Binding checks each entry with instanceof
 * CompanyNoticeBean rather than casting it, so other entry types do not throw. The adapter owns
 * one list that its mutators change before sending the matching RecyclerView notification.
 */
package com.alvebex.hongtaistaff.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.bean.CompanyNoticeBean;
import com.alvebex.hongtaistaff.util.TimeUtils;
import com.alvebex.hongtaistaff.vh.MessageOrNewsItemHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PropertyNoticeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = "PropertyNoticeAdapter";

    private List<T> dataList;
    private Context context;

    public PropertyNoticeAdapter(Context context) {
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
        T entity = dataList.get(position);
        // Null and non-CompanyNoticeBean entries fail this test and are not bound, so a recycled
        // row keeps the title and date it showed before.
        if (entity != null && entity instanceof CompanyNoticeBean) {
            holders.tvTitle.setText(((CompanyNoticeBean) entity).getTitle());
            // Prefixes 发布时间： (publish time) to create_time, which goes through Long.valueOf and
            // TimeUtils with the pattern yyyy-MM-dd HH:mm:ss.
            holders.tvDate.setText("发布时间：" + TimeUtils.millis2String(Long.valueOf(((CompanyNoticeBean) entity).getCreate_time()), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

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
        // The notified range starts at the old size and spans the added count, e.g. 8 items plus 4
        // gives positions 8 to 11; an empty collection makes addAll return false and nothing is
        // notified.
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
