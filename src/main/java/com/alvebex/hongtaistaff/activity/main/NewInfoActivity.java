package com.alvebex.hongtaistaff.activity.main;

import com.alvebex.hongtaistaff.activity.mer.NewsDetailActivity;

/**
 * A news item opened by its id (extra "id"), from a type "2" banner or the community news list.
 * Same screen as NewsDetailActivity, filled from news_info instead of from extras.
 */
public class NewInfoActivity extends NewsDetailActivity {

    @Override
    public void initData() {
        // super.initData is skipped: it reads the "time" extra, which this screen is not given.
        getNewsInfo(getIntent().getStringExtra("id"));
    }
}
