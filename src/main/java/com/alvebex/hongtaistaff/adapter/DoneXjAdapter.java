/*
 * Shows inspection records as RecyclerView rows, each inflated from
 * list_item_done_inspection_record into a DoneInspectionRecordVH. Binding puts the formatted
 * creation time, the device name and the state text into three views. The adapter owns one list
 * that setDataList, addAll, remove and clear change before sending the matching RecyclerView
 * notification.
 */
package com.alvebex.hongtaistaff.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.bean.DoneXjBean;
import com.alvebex.hongtaistaff.util.TimeUtils;
import com.alvebex.hongtaistaff.vh.DoneInspectionRecordVH;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DoneXjAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = "OrderManageAdapter";

    private List<T> dataList;
    private Context context;

    public DoneXjAdapter(Context context) {
        dataList = new ArrayList<>();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_done_inspection_record, parent, false);
        return new DoneInspectionRecordVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DoneInspectionRecordVH holders = (DoneInspectionRecordVH) holder;
        DoneXjBean data = (DoneXjBean) dataList.get(position);
        if (data != null) {
            // create_time passes through Long.valueOf before TimeUtils formats it as yyyy-MM-dd
            // HH:mm.
            holders.tvTime.setText(TimeUtils.millis2String(Long.valueOf(data.getCreate_time()), "yyyy-MM-dd HH:mm"));
            // The device name is shown in the view named tvCardId and the state in tvDoorTime.
            holders.tvCardId.setText(data.getDevice_name());
            holders.tvDoorTime.setText(data.getState());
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
        // Replaces the whole content and redraws every row, unlike addAll which notifies only the
        // inserted range.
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
        // adapterPotion must be within 0 to size-1, or ArrayList.remove throws
        // IndexOutOfBoundsException before any notification is sent.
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
