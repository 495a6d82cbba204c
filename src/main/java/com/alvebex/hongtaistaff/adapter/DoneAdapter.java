/*
 * Shows finished recycling orders as RecyclerView rows, each inflated from list_item_done_recycler
 * into a DoneRecyclerVH. Binding fills address, user card and appointment text, then walks the
 * entry's order_info list to show one section per waste type and the points earned. The adapter
 * owns one list that setDataList, addAll, remove and clear change before sending the matching
 * RecyclerView notification.
 */
package com.alvebex.hongtaistaff.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.bean.DoneBean;
import com.alvebex.hongtaistaff.vh.DoneRecyclerVH;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DoneAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = "OrderManageAdapter";

    private List<T> dataList;
    private Context context;

    public DoneAdapter(Context context) {
        dataList = new ArrayList<>();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_done_recycler, parent, false);
        return new DoneRecyclerVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DoneRecyclerVH holders = (DoneRecyclerVH) holder;
        DoneBean data = (DoneBean) dataList.get(position);
        if (data != null) {
            holders.tvPartName.setText(data.getAddress());
            holders.tvCardId.setText(data.getUser_card());
            holders.tvDoorTime.setText(data.getAppointment());
            // All four type sections are hidden first because holders are reused; only types found
            // in this entry's order_info are shown again, so a row never keeps a section from the
            // item it showed before.
            holders.llSuliao.setVisibility(View.GONE);
            holders.llZhishang.setVisibility(View.GONE);
            holders.llBoli.setVisibility(View.GONE);
            holders.llJinshu.setVisibility(View.GONE);
            int totalIntegral = 0;
            // order_info must be non-null; an empty list leaves every section hidden and the total
            // at 0.
            for (int i = 0; i < data.getOrder_info().size(); i++) {
                // Only types 3, 8, 9 and 10 are handled; any other type adds nothing to the total
                // and shows no section. If two entries share a type, both add their points but the
                // later one's text replaces the earlier.
                switch (data.getOrder_info().get(i).getType()) {
                    case 3:
                        totalIntegral += data.getOrder_info().get(i).getPoints();
                        holders.llZhishang.setVisibility(View.VISIBLE);
                        // The text reads as weight in grams followed by the points earned.
                        holders.tvWeightZhizhang.setText("重量" + data.getOrder_info().get(i).getWeight() + "g，获得积分" + data.getOrder_info().get(i).getPoints() + "分");
                        break;
                    case 8:
                        totalIntegral += data.getOrder_info().get(i).getPoints();
                        holders.llJinshu.setVisibility(View.VISIBLE);
                        holders.tvWeightJinshu.setText("重量" + data.getOrder_info().get(i).getWeight() + "g，获得积分" + data.getOrder_info().get(i).getPoints() + "分");
                        break;
                    case 9:
                        totalIntegral += data.getOrder_info().get(i).getPoints();
                        holders.llSuliao.setVisibility(View.VISIBLE);
                        holders.tvWeightSuliao.setText("重量" + data.getOrder_info().get(i).getWeight() + "g，获得积分" + data.getOrder_info().get(i).getPoints() + "分");
                        break;
                    case 10:
                        totalIntegral += data.getOrder_info().get(i).getPoints();
                        holders.llBoli.setVisibility(View.VISIBLE);
                        holders.tvWeightBoli.setText("重量" + data.getOrder_info().get(i).getWeight() + "g，获得积分" + data.getOrder_info().get(i).getPoints() + "分");
                        break;
                }
            }
            // Sum of points over handled types, e.g. type 3 with 20 points and type 9 with 15
            // gives "35分".
            holders.tvTime.setText(totalIntegral + "分");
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
        // After the removal, items that were behind adapterPotion move up by one, so they are
        // rebound; e.g. removing index 1 of 5 leaves 4 and rebinds positions 1 to 3. Removing the
        // last item makes adapterPotion equal the new size, and no range is rebound.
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

    static class ViewHolder {
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
