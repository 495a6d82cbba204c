/*
 * Shows two tabs of records. Tab 0 is a HistoryFragment set to order type 0, titled as exchange
 * records. Tab 1 is a HistoryWithdrawFragment set to order type 1, titled as withdrawal records. A
 * SlidingTabLayout drives the ViewPager, and the back view closes the screen.
 */
package com.alvebex.hongtaistaff.activity.mer;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.base.BaseActivity;
import com.alvebex.hongtaistaff.fragment.HistoryFragment;
import com.alvebex.hongtaistaff.fragment.HistoryWithdrawFragment;

import java.util.ArrayList;

public class HistoryActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tl_order_manage)
    SlidingTabLayout tlOrderManage;
    @BindView(R.id.vp_order_manage)
    ViewPager vpOrderManage;
    private HistoryFragment historyFragment;
    private HistoryWithdrawFragment historyWithdrawFragment;
    private ArrayList<Fragment> mFragments;

    @Override
    public View initView() {
        View inflate = View.inflate(App.getContext(), R.layout.activity_history, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void initData() {
        // Fragments are added in the same order as the title array, because the tab layout pairs
        // them by index.
        mFragments = new ArrayList<>();
        historyFragment = new HistoryFragment();
        historyFragment.setOrderType(0);
        historyWithdrawFragment = new HistoryWithdrawFragment();
        historyWithdrawFragment.setOrderType(1);
        mFragments.add(historyFragment);
        mFragments.add(historyWithdrawFragment);
        String[] title = new String[]{"兑换记录", "提现记录"};
        // Hands the pager, titles and fragments to the tab layout, which builds the pages from
        // them. The title array and fragment list must be the same length.
        tlOrderManage.setViewPager(vpOrderManage, title, this, mFragments);
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
