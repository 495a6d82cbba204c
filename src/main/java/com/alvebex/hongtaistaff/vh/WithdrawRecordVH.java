/*
 * Holds the integral and time text views of one withdraw record row, looked up once when the
 * holder is created.
 */
package com.alvebex.hongtaistaff.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvebex.hongtaistaff.R;

/**
 * Row views of list_item_withdraw_record.
 */
public class WithdrawRecordVH extends RecyclerView.ViewHolder {

    public TextView tvIntegral;
    public TextView tvTime;

    public WithdrawRecordVH(View itemView) {
        super(itemView);
        tvIntegral = itemView.findViewById(R.id.tv_integral);
        tvTime = itemView.findViewById(R.id.tv_time);
    }
}
