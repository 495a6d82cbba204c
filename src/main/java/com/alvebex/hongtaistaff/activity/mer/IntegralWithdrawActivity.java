/*
 * Shows a screen inflated from activity_integral_withdraw whose only behaviour is closing the
 * activity when the back layout is tapped; initData loads nothing.
 */
package com.alvebex.hongtaistaff.activity.mer;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.base.BaseActivity;

/**
 * 积分换货币
 */
public class IntegralWithdrawActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @Override
    public View initView() {
        // ButterKnife.bind(this, v) looks the ids up inside v itself, so binding works on the
        // freshly inflated view before it is returned.
        View v = View.inflate(App.getContext(), R.layout.activity_integral_withdraw,null);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
