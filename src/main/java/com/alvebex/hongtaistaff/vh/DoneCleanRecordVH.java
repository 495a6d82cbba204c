/*
 * Looks up the six text views of one done clean record row once, when the holder is created, so an
 * adapter can fill them on each bind without searching the row again.
 */
package com.alvebex.hongtaistaff.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvebex.hongtaistaff.R;

/**
 * Row views of list_item_done_clean_record.
 */
public class DoneCleanRecordVH extends RecyclerView.ViewHolder {

    public TextView tvPartName;
    public TextView tvPerson;
    public TextView tvWeight;
    public TextView tvAddress;
    public TextView tvTime;
    public TextView tvLjSort;

    /**
     * A field stays null when the inflated row has no view with that id.
     */
    public DoneCleanRecordVH(View itemView) {
        super(itemView);
        tvPartName = itemView.findViewById(R.id.tv_part_name);
        tvPerson = itemView.findViewById(R.id.tv_person);
        tvWeight = itemView.findViewById(R.id.tv_weight);
        tvAddress = itemView.findViewById(R.id.tv_address);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvLjSort = itemView.findViewById(R.id.tv_lj_sort);
    }
}
