/*
 * Tabbed screen of finished work. initData builds three fragments and hands them, with three
 * titles, to the sliding tab layout, which drives the ViewPager. The back view closes the screen.
 */
package com.alvebex.hongtaistaff.activity.mine;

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
import com.alvebex.hongtaistaff.fragment.DoneClearHistoryFragment;
import com.alvebex.hongtaistaff.fragment.DoneFragment;
import com.alvebex.hongtaistaff.fragment.DoneXjFragment;

import java.util.ArrayList;

public class DoneActivity extends BaseActivity {


    @BindView(R.id.tl_order_manage)
    SlidingTabLayout tlOrderManage;
    @BindView(R.id.vp_order_manage)
    ViewPager vpOrderManage;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    private DoneFragment doneFragment;
    private DoneXjFragment doneXjFragment;
    private DoneClearHistoryFragment doneClearHistoryFragment;
    private ArrayList<Fragment> mFragments;
    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_done,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {

        // Fragment order must match the title array in the next call. Index 0 is DoneFragment,
        // index 1 is DoneXjFragment and index 2 is DoneClearHistoryFragment, each labelled by the
        // title at the same index.
        mFragments = new ArrayList<>();
        doneFragment = new DoneFragment();
        doneXjFragment = new DoneXjFragment();
        doneClearHistoryFragment = new DoneClearHistoryFragment();
        mFragments.add(doneFragment);
        mFragments.add(doneXjFragment);
        mFragments.add(doneClearHistoryFragment);
        // The activity is passed so the tab layout can use its fragment manager to page through
        // the list, with three titles for three fragments.
        tlOrderManage.setViewPager(vpOrderManage, new String[]{"上门回收","巡检记录", "清运记录"}, this, mFragments);

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
