/*
 * Shows withdrawal records as RecyclerView rows, each inflated from list_item_withdraw_record into
 * a WithdrawRecordVH, with points and creation time bound per row. The adapter owns one list that
 * setDataList, addAll, remove and clear change before sending the matching RecyclerView
 * notification.
 */
package com.alvebex.hongtaistaff.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.bean.WithdrawHistoryBean;
import com.alvebex.hongtaistaff.vh.WithdrawRecordVH;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 提现记录 adapter
 */

public class HistoryWithdrawAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = "OrderManageAdapter";

    private List<T> dataList;
    private Context context;

    private int orderType;

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public HistoryWithdrawAdapter(Context context) {
        dataList = new ArrayList<>();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_withdraw_record, parent, false);
        return new WithdrawRecordVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WithdrawRecordVH holders = (WithdrawRecordVH) holder;
        // Each entry is cast to WithdrawHistoryBean regardless of T; a null entry skips binding
        // and leaves the recycled row's old text.
        WithdrawHistoryBean data = (WithdrawHistoryBean) dataList.get(position);
        if (data != null) {
            // Null or empty points show as "0个"; any other value, such as "30", shows as "30个".
            holders.tvIntegral.setText(TextUtils.isEmpty(data.getPoints()) ? "0个" : data.getPoints() + "个");
            // create_time is shown unformatted.
            holders.tvTime.setText(data.getCreate_time());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(Collection<T> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> dataList) {
        int start = this.dataList.size();
        if (this.dataList.addAll(dataList)) {
            notifyItemRangeInserted(start, dataList.size());
        }
    }

    public void remove(int adapterPotion) {
        dataList.remove(adapterPotion);
        notifyItemRemoved(adapterPotion);
        // Rebinds the rows that moved up, count being the new size minus adapterPotion; e.g.
        // removing index 2 of 6 rebinds 3 rows, positions 2 to 4.
        if (adapterPotion != getDataList().size()) {
            notifyItemRangeChanged(adapterPotion, dataList.size() - adapterPotion);
        }
    }

    public void clear() {
        // Empties the list and redraws all rows.
        dataList.clear();
        notifyDataSetChanged();
    }

}
