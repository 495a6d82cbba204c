/*
 * Holds the title and date text views of one message or news row, found once so each bind only
 * sets their text.
 */
package com.alvebex.hongtaistaff.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvebex.hongtaistaff.R;

/**
 * Row views of item_message_or_news.
 */
public class MessageOrNewsItemHolder extends RecyclerView.ViewHolder {

    public TextView tvTitle;
    public TextView tvDate;

    public MessageOrNewsItemHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvDate = itemView.findViewById(R.id.tv_date);
    }
}
