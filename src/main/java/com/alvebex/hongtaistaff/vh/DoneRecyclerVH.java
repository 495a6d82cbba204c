/*
 * Caches the views of one done recycling row: part name, card id, door time and time texts, four
 * per-kind weight texts, and four containers that an adapter can show or hide as a group.
 */
package com.alvebex.hongtaistaff.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvebex.hongtaistaff.R;

/**
 * Row views of list_item_done_recycler.
 */
public class DoneRecyclerVH extends RecyclerView.ViewHolder {

    public TextView tvPartName;
    public TextView tvCardId;
    public TextView tvDoorTime;
    public TextView tvWeightZhizhang;
    public TextView tvWeightJinshu;
    public TextView tvWeightSuliao;
    public TextView tvWeightBoli;
    public TextView tvTime;
    /**
     * Typed as plain View rather than TextView, so a caller can use only View methods on them,
     * such as setVisibility.
     */
    public View llSuliao;
    public View llZhishang;
    public View llBoli;
    public View llJinshu;

    /**
     * Each lookup returns null if the row layout lacks that id.
     */
    public DoneRecyclerVH(View itemView) {
        super(itemView);
        tvPartName = itemView.findViewById(R.id.tv_part_name);
        tvCardId = itemView.findViewById(R.id.tv_card_id);
        tvDoorTime = itemView.findViewById(R.id.tv_door_time);
        tvWeightZhizhang = itemView.findViewById(R.id.tv_weight_zhizhang);
        tvWeightJinshu = itemView.findViewById(R.id.tv_weight_jinshu);
        tvWeightSuliao = itemView.findViewById(R.id.tv_weight_suliao);
        tvWeightBoli = itemView.findViewById(R.id.tv_weight_boli);
        tvTime = itemView.findViewById(R.id.tv_time);
        llSuliao = itemView.findViewById(R.id.ll_suliao);
        llZhishang = itemView.findViewById(R.id.ll_zhishang);
        llBoli = itemView.findViewById(R.id.ll_boli);
        llJinshu = itemView.findViewById(R.id.ll_jinshu);
    }
}
