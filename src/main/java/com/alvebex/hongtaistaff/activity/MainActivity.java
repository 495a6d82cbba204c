package com.alvebex.hongtaistaff.activity;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.base.BaseActivity;
import com.alvebex.hongtaistaff.base.BaseLazyFragment;
import com.alvebex.hongtaistaff.eventbus.LoginOutEvent;
import com.alvebex.hongtaistaff.factory.MainManageFragmentFactory;
import com.alvebex.hongtaistaff.factory.MainMerchantFragmentFactory;

import org.greenrobot.eventbus.Subscribe;

/**
 * Host of the three main tabs (home, messages, mine). The fragments come from the staff or the
 * merchant factory, by App's home type, and are switched with add/show/hide so that
 * BaseLazyFragment sees the changes through onHiddenChanged. Closes on LoginOutEvent.
 */
public class MainActivity extends BaseActivity {

    private TextView[] tabs;
    private BaseLazyFragment[] fragments = new BaseLazyFragment[3];
    /**
     * Index of the tab shown, -1 before the first one.
     */
    private int current = -1;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_main, null);
        tabs = new TextView[]{view.findViewById(R.id.tv_tab_home), view.findViewById(R.id.tv_tab_message),
                view.findViewById(R.id.tv_tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        return view;
    }

    @Override
    public void initData() {
        showTab(0);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe
    public void onLoginOut(LoginOutEvent event) {
        finish();
    }

    /**
     * The index is the factories' FRAGMENT_HOME / FRAGMENT_MESSAGE / FRAGMENT_MY. A tab's fragment
     * is created and added on its first visit, afterwards only shown again.
     */
    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = App.get().getHomeType() == 0
                    ? MainManageFragmentFactory.getOrCreateMainFragment(index)
                    : MainMerchantFragmentFactory.getOrCreateMainFragment(index);
            transaction.add(R.id.fl_main_container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        current = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorPrimary : R.color.text_gray));
        }
    }
}
