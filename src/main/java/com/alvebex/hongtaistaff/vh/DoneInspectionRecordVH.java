/*
 * Keeps the time, card id and door time text views of one done inspection row, found once at
 * creation so the adapter only sets their text on each bind.
 */
package com.alvebex.hongtaistaff.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvebex.hongtaistaff.R;

/**
 * Row views of list_item_done_inspection_record.
 */
public class DoneInspectionRecordVH extends RecyclerView.ViewHolder {

    public TextView tvTime;
    public TextView tvCardId;
    public TextView tvDoorTime;

    public DoneInspectionRecordVH(View itemView) {
        super(itemView);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvCardId = itemView.findViewById(R.id.tv_card_id);
        tvDoorTime = itemView.findViewById(R.id.tv_door_time);
    }
}
