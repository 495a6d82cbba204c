/*
 * Shows exchange records as RecyclerView rows, each inflated from list_item_exchange_record into
 * an ExchangeHistoryVH. Binding copies user card, points, creation time and goods name into the
 * row. The adapter owns one list that setDataList, addAll, remove and clear change before sending
 * the matching RecyclerView notification.
 */
package com.alvebex.hongtaistaff.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.bean.ExchangeHistoryBean;
import com.alvebex.hongtaistaff.vh.ExchangeHistoryVH;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HistoryAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = "OrderManageAdapter";

    private List<T> dataList;
    private Context context;

    private int orderType;

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public HistoryAdapter(Context context) {
        dataList = new ArrayList<>();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_exchange_record, parent, false);
        return new ExchangeHistoryVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExchangeHistoryVH holders = (ExchangeHistoryVH) holder;
        ExchangeHistoryBean data = (ExchangeHistoryBean) dataList.get(position);
        if (data != null) {
            holders.tvCardId.setText(data.getUser_card());
            // TextUtils.isEmpty is true for null or empty points, which then show as "0个";
            // otherwise the value is shown with 个 appended, e.g. "12" becomes "12个".
            holders.tvIntegral.setText(TextUtils.isEmpty(data.getPoints()) ? "0个" : data.getPoints() + "个");
            // create_time is shown as given, with no date formatting.
            holders.tvTime.setText(data.getCreate_time());
            holders.tvGoods.setText(data.getGoods_name());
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
        // start is the old size, so the notified range begins right after the previous last row.
        int start = this.dataList.size();
        if (this.dataList.addAll(dataList)) {
            notifyItemRangeInserted(start, dataList.size());
        }
    }

    public void remove(int adapterPotion) {
        dataList.remove(adapterPotion);
        notifyItemRemoved(adapterPotion);
        // Rows after the removed one shift up and are rebound; when the last row was removed,
        // adapterPotion equals the new size and this step is skipped.
        if (adapterPotion != getDataList().size()) {
            notifyItemRangeChanged(adapterPotion, dataList.size() - adapterPotion);
        }
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

}
