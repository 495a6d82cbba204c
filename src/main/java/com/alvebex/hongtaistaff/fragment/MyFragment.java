/*
 * Shows the signed-in user's avatar and name, plus the entry points to the order lists and
 * settings. Profile data is fetched from one of two endpoints, picked by App's home type. The
 * fetch runs both on first display and each later time the fragment becomes visible, so changes
 * made elsewhere show on return. For home types other than 0, the three order entries are hidden
 * and only settings remains. Views are bound in onCreateView and unbound in onDestroyView, and all
 * clicks go through onViewClicked.
 */
package com.alvebex.hongtaistaff.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.activity.mine.DoneActivity;
import com.alvebex.hongtaistaff.activity.mine.OrderActivity;
import com.alvebex.hongtaistaff.activity.mine.OrderDoneActivity;
import com.alvebex.hongtaistaff.activity.mine.SettingActivity;
import com.alvebex.hongtaistaff.base.BaseLazyFragment;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.bean.UserBean;
import com.alvebex.hongtaistaff.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment extends BaseLazyFragment {

    @BindView(R.id.tv_wait_order)
    TextView tvWaitOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.circle_iv_avatar)
    CircleImageView circleIvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my;
    }

    @Override
    protected void onFirstUserVisible() {
        getData();
    }

    @Override
    protected void onUserVisible() {
        getData();
    }

    /**
     * Both branches fill the same two views from a UserBean; they differ only in the endpoint,
     * personal_info for home type 0 and p_info otherwise.
     */
    private void getData() {
        if (App.getAppContext().getHomeType() == 0) {
            getHttpService().personal_info(App.get().getUid(), App.get().getOpen_id())
                    .compose(this.<BasicModel<UserBean>>apply())
                    .subscribe(new BaseSubscriber<BasicModel<UserBean>>() {
                        @Override
                        protected void onDoNext(BasicModel<UserBean> model) {
                            // An empty avatar skips image loading, leaving whatever the view
                            // already shows.
                            if (!TextUtils.isEmpty(model.getData().getAvatar()))
                                GlideUtils.loadImageNormal(model.getData().getAvatar(), circleIvAvatar);
                            tvName.setText(model.getData().getUsername());
                        }
                    });
        } else {
            getHttpService().p_info(App.get().getUid(), App.get().getOpen_id())
                    .compose(this.<BasicModel<UserBean>>apply())
                    .subscribe(new BaseSubscriber<BasicModel<UserBean>>() {
                        @Override
                        protected void onDoNext(BasicModel<UserBean> model) {
                            if (!TextUtils.isEmpty(model.getData().getAvatar()))
                                GlideUtils.loadImageNormal(model.getData().getAvatar(), circleIvAvatar);
                            tvName.setText(model.getData().getUsername());
                        }
                    });
        }
    }

    @Override
    protected void destroyViewAndThing() {

    }

    Unbinder unbinder;

    @Override
    protected void initViewsAndEvents(View view) {
        // Only home type 0 has order screens, so for any other type the three order entries are
        // hidden.
        if (App.getAppContext().getHomeType() != 0) {
            tvWaitOrder.setVisibility(View.GONE);
            tvOrder.setVisibility(View.GONE);
            tvComplete.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the bindings; each bind needs exactly
        // one matching unbind, because a second unbind throws.
        unbinder = ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and their click listeners once the view hierarchy is gone.
        unbinder.unbind();
    }


    @OnClick({R.id.tv_wait_order, R.id.tv_order, R.id.tv_complete, R.id.tv_set})
    public void onViewClicked(View view) {
        // Each entry opens its own activity, and nothing is passed in the intent.
        switch (view.getId()) {
            case R.id.tv_wait_order:
                startActivity(new Intent(getContext(), OrderActivity.class));
                break;
            case R.id.tv_order:
                startActivity(new Intent(getContext(), OrderDoneActivity.class));
                break;
            case R.id.tv_complete:
                startActivity(new Intent(getContext(), DoneActivity.class));

                break;
            case R.id.tv_set:
                startActivity(new Intent(getContext(), SettingActivity.class));

                break;
        }
    }

}
