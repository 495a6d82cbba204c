/*
 * Shows clearing records as RecyclerView rows, each inflated from list_item_done_clean_record into
 * a DoneCleanRecordVH. Binding copies company, person, weight in grams, address and creation time,
 * and turns the comma-separated type codes into a list of category names. The adapter owns one
 * list that its mutators change before sending the matching RecyclerView notification.
 */
package com.alvebex.hongtaistaff.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.bean.ClearHistoryBean;
import com.alvebex.hongtaistaff.util.TimeUtils;
import com.alvebex.hongtaistaff.vh.DoneCleanRecordVH;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DoneClearHistoryAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = "OrderManageAdapter";

    private List<T> dataList;
    private Context context;

    public DoneClearHistoryAdapter(Context context) {
        dataList = new ArrayList<>();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_done_clean_record, parent, false);
        return new DoneCleanRecordVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DoneCleanRecordVH holders = (DoneCleanRecordVH) holder;
        ClearHistoryBean data = (ClearHistoryBean) dataList.get(position);
        if (data != null) {
            holders.tvPartName.setText(data.getCompany());
            holders.tvPerson.setText(data.getPerson());
            holders.tvWeight.setText(data.getWeight() + "g");
            holders.tvAddress.setText(data.getAddress());
            // create_time goes through Long.valueOf and is then formatted by TimeUtils with the
            // pattern yyyy-MM-dd HH:mm.
            holders.tvTime.setText(TimeUtils.millis2String(Long.valueOf(data.getCreate_time()), "yyyy-MM-dd HH:mm"));
            // Codes are split on commas only, so a code with a space such as " 9" matches no case;
            // an empty type string yields one empty code and an empty label.
            String str[] = data.getType().split(",");
            String ljSort = "";
            for (String s : str) {
                // Codes 1, 3, 8, 9 and 10 map to kitchen waste, paper, metal, plastic and glass;
                // other codes are skipped, and a repeated code adds its name again.
                switch (s) {
                    case "1":
                        ljSort += ", 厨余";
                        break;
                    case "3":
                        ljSort += ", 纸张";
                        break;
                    case "8":
                        ljSort += ", 金属";
                        break;
                    case "9":
                        ljSort += ", 塑料";
                        break;
                    case "10":
                        ljSort += ", 玻璃";
                        break;
                }
            }
            // Each match adds ", " before its name, and the first one is cut here. So "1,9"
            // becomes "厨余, 塑料".
            if (ljSort.startsWith(", ")) {
                ljSort = ljSort.substring(2);
            }
            holders.tvLjSort.setText(ljSort);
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
        // Nothing is notified when the added collection is empty, since ArrayList.addAll then
        // returns false; a null collection throws NullPointerException.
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

    /**
     * Empties the list and redraws everything; getItemCount then returns 0.
     */
    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

}
