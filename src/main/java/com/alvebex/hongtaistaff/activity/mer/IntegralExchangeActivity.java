/*
 * Shows the current user's points summary. initData sends the jfdh request with the stored uid and
 * open_id. The response fills the name and points views and, when present, the circular avatar.
 * The back view only closes the screen.
 */
package com.alvebex.hongtaistaff.activity.mer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.base.BaseActivity;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.bean.JfdhBean;
import com.alvebex.hongtaistaff.util.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class IntegralExchangeActivity extends BaseActivity {

    @Override
    public View initView() {
        View inflate = View.inflate(App.getContext(), R.layout.activity_integral_exchange, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }


    @Override
    public void initData() {
        getData();
    }

    //积分兑换
    private void getData() {
        // Both ids come from the App singleton, so they must already be set when this screen
        // opens.
        getHttpService().jfdh(App.get().getUid(), App.get().getOpen_id())
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<JfdhBean>>(this) {
                    @Override
                    protected void onDoNext(BasicModel<JfdhBean> jfdhBeanBasicModel) {
                        tvName.setText(jfdhBeanBasicModel.getData().getUsername());
                        // An empty or null points value shows "0" instead of a blank field.
                        tvIntegral.setText(TextUtils.isEmpty(jfdhBeanBasicModel.getData().getPoints()) ? "0" : jfdhBeanBasicModel.getData().getPoints());

                        // The avatar loads only when a URL is present. Otherwise the image the
                        // layout defines stays in place.
                        if (!TextUtils.isEmpty(jfdhBeanBasicModel.getData().getAvatar())) {
                            GlideUtils.loadImageNormal(jfdhBeanBasicModel.getData().getAvatar(), imageView);
                        }
                    }
                });
    }

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.imageView)
    CircleImageView imageView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
