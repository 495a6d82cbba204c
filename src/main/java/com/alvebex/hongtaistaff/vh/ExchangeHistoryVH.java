/*
 * Holds the card id, integral, time and goods text views of one exchange record row, found once
 * when the holder is made so each bind only sets their text.
 */
package com.alvebex.hongtaistaff.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvebex.hongtaistaff.R;

/**
 * Row views of list_item_exchange_record.
 */
public class ExchangeHistoryVH extends RecyclerView.ViewHolder {

    public TextView tvCardId;
    public TextView tvIntegral;
    public TextView tvTime;
    public TextView tvGoods;

    public ExchangeHistoryVH(View itemView) {
        super(itemView);
        tvCardId = itemView.findViewById(R.id.tv_card_id);
        tvIntegral = itemView.findViewById(R.id.tv_integral);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvGoods = itemView.findViewById(R.id.tv_goods);
    }
}
