/*
 * Shows a merchant home page: a pull-to-refresh screen with an image carousel filled from a banner
 * request, and a grid of tiles that either open other screens or show a placeholder toast. The
 * base-class hook onFirstUserVisible starts the first banner load and installs the refresh
 * listener, which repeats it. Each load clears adThumbs and bannerBeans, fills them from the
 * response, then rebuilds the carousel through bindBanner. Carousel clicks read bannerBeans by the
 * clicked slide position, so the two lists are kept the same length and order. ButterKnife binds
 * the views in onCreateView and releases them in onDestroyView.
 */
package com.alvebex.hongtaistaff.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.activity.LoginActivity;
import com.alvebex.hongtaistaff.activity.main.BannerDetailActivity;
import com.alvebex.hongtaistaff.activity.main.NewInfoActivity;
import com.alvebex.hongtaistaff.activity.mer.CommunityNewsActivity;
import com.alvebex.hongtaistaff.activity.mer.FeedbackActivity;
import com.alvebex.hongtaistaff.activity.mer.FixActivity;
import com.alvebex.hongtaistaff.activity.mer.HistoryActivity;
import com.alvebex.hongtaistaff.activity.mer.IntegralExchangeActivity;
import com.alvebex.hongtaistaff.activity.mer.IntegralScanActivity;
import com.alvebex.hongtaistaff.activity.mer.PropertyNoticeActivity;
import com.alvebex.hongtaistaff.activity.mer.WithdrawActivity;
import com.alvebex.hongtaistaff.base.BaseLazyFragment;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BannerBean;
import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.util.ToastUtils;
import com.alvebex.hongtaistaff.view.ConfimDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeMerChantFragment extends BaseLazyFragment {

    private static final String TAG = "HomeMerChantFragment";

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.banner_home_merchant)
    Banner bannerHomeMerchant;
    @BindView(R.id.ll_points_scan)
    LinearLayout llPointsScan;
    @BindView(R.id.ll_points_convert)
    LinearLayout llPointsConvert;
    @BindView(R.id.ll_points_withdraw)
    LinearLayout llPointsWithdraw;
    @BindView(R.id.ll_history_record)
    LinearLayout llHistoryRecord;
    @BindView(R.id.ll_machine_clean)
    LinearLayout llMachineClean;
    @BindView(R.id.ll_tunnel_clean)
    LinearLayout llTunnelClean;
    @BindView(R.id.ll_home_clean)
    LinearLayout llHomeClean;
    @BindView(R.id.ll_nearby_express)
    LinearLayout llNearbyExpress;
    @BindView(R.id.ll_property_notice)
    LinearLayout llPropertyNotice;
    @BindView(R.id.ll_community_news)
    LinearLayout llCommunityNews;
    @BindView(R.id.ll_repair)
    LinearLayout llRepair;
    @BindView(R.id.ll_complain)
    LinearLayout llComplain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, after
     * which every bound view field is null.
     */
    Unbinder unbinder;

    /**
     * Full image URLs shown by the carousel, one per banner in response order; entry i belongs to
     * bannerBeans.get(i).
     */
    private List<String> adThumbs = new ArrayList<>();
    /**
     * Banner records behind the carousel slides; replaced as a whole by each response, then read
     * by slide position when a slide is tapped.
     */
    private List<BannerBean> bannerBeans = new ArrayList<>();
    /**
     * Kept in a field so the dialog's own button listeners can reach it to dismiss it.
     */
    ConfimDialog confirmDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home_merchant;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {

    }

    @Override
    protected void destroyViewAndThing() {
        // The null check guards against the banner field having no view, so auto-play is stopped
        // only when there is a carousel to stop.
        if (bannerHomeMerchant != null) {
            bannerHomeMerchant.stopAutoPlay();
        }
        // Only the URL list is emptied here; bannerBeans keeps its records until the next load
        // clears it.
        adThumbs.clear();
    }

    @Override
    protected void onFirstUserVisible() {
        getAdinfo();
        // The listener is installed once, on first visibility, and each pull repeats the same
        // banner load.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAdinfo();
                // The method's parameter shadows the field, hence the qualified name.
                // finishRefresh runs right after the request is started, so the spinner stops
                // without waiting; the carousel changes later, when onDoNext rebuilds it.
                HomeMerChantFragment.this.refreshLayout.finishRefresh(true);
            }
        });
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Rebuilds the carousel from the current adThumbs and starts it; getAdinfo calls it after each
     * successful response.
     */
    private void bindBanner() {
        if (adThumbs != null) {
            // Slides advance automatically every 5000 ms with a depth-page transition.
            bannerHomeMerchant.setBannerStyle(1)
                    .setImageLoader(new GlideImageLoader())
                    .setImages(adThumbs)
                    .setBannerAnimation(Transformer.DepthPage)
                    .isAutoPlay(true)
                    .setDelayTime(5000)
                    .setIndicatorGravity(6)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The banner's type chooses the target: "1" opens BannerDetailActivity
                            // with its url, "2" opens NewInfoActivity with its new_id. Any other
                            // type, or a null or empty url or id, does nothing. Example: a type
                            // "2" banner with new_id "15" opens NewInfoActivity with extra "id" =
                            // "15".
                            if (bannerBeans.get(position).getType().equals("1")) {
                                if (bannerBeans.get(position).getUrl() != null && !bannerBeans.get(position).getUrl().equals("")) {
                                    startActivity(new Intent(HomeMerChantFragment.this.getContext(), BannerDetailActivity.class).putExtra("url", bannerBeans.get(position).getUrl()));
                                }
                            } else if (bannerBeans.get(position).getType().equals("2")) {
                                if (bannerBeans.get(position).getNew_id() != null && !bannerBeans.get(position).getNew_id().equals("")) {
                                    startActivity(new Intent(HomeMerChantFragment.this.getContext(), NewInfoActivity.class).putExtra("id", bannerBeans.get(position).getNew_id()));
                                }
                            }

                        }

                    }).start();
        }
    }

    /**
     * Draws each carousel entry: Glide loads the given path, one of the URLs in adThumbs, into the
     * slide's image view, using the application context instead of the one passed in.
     */
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            Glide.with(App.getContext())
                    .load(path)
                    .into(imageView);
        }
    }

    /**
     * 轮播图
     */
    private void getAdinfo() {
        // Both lists are emptied before the request so a reload replaces the previous set instead
        // of appending to it; they stay empty until a response arrives.
        adThumbs.clear();
        bannerBeans.clear();
        getHttpService().banner()
                .compose(this.apply())
                .subscribe(new BaseSubscriber<BasicModel<List<BannerBean>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<BannerBean>> data) {
                        for (int i = 0; i < data.getData().size(); i++) {
                            // Each image path is prefixed with the server_url string resource; for
                            // img "a.jpg" the entry is that resource's text followed by "a.jpg".
                            adThumbs.add(getString(R.string.server_url) + data.getData().get(i).getImg());
                            Log.e("imgurl", getString(R.string.server_url) + data.getData().get(i).getImg());
                        }
                        // Assigning the response list keeps bannerBeans the same size and order as
                        // adThumbs, which the click handler depends on.
                        bannerBeans = data.getData();
                        bindBanner();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding must come next because ivSet is used
        // immediately after.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // With the settings icon hidden, the iv_set case in onViewClicked is not reached unless
        // the view is shown again.
        ivSet.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown clears the bound fields and detaches the click
        // listeners set by the binding class.
        unbinder.unbind();
    }

    /**
     * Single click handler for every tile; the binding class forwards each clicked view here and
     * the view id picks the action.
     */
    @OnClick({R.id.iv_set, R.id.ll_points_scan, R.id.ll_points_convert, R.id.ll_points_withdraw, R.id.ll_history_record, R.id.ll_machine_clean, R.id.ll_tunnel_clean, R.id.ll_home_clean, R.id.ll_nearby_express, R.id.ll_property_notice, R.id.ll_community_news, R.id.ll_repair, R.id.ll_complain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_set:
                //设置
                break;
            case R.id.ll_points_scan:
                //向小区扫码
                startActivity(new Intent(HomeMerChantFragment.this.getContext(), IntegralScanActivity.class));
                break;
            case R.id.ll_points_convert:
                //积分兑换
                startActivity(new Intent(HomeMerChantFragment.this.getContext(), IntegralExchangeActivity.class));
                break;
            case R.id.ll_points_withdraw:
                //积分提现
                startActivity(new Intent(HomeMerChantFragment.this.getContext(), WithdrawActivity.class));
                break;
            case R.id.ll_history_record:
                //历史记录
                startActivity(new Intent(HomeMerChantFragment.this.getContext(), HistoryActivity.class));
                break;
            case R.id.ll_machine_clean:
                //机器清洗/维护
                ToastUtils.showToast("敬请期待");
                // The four service tiles from here down to ll_nearby_express only show the same
                // placeholder toast.
                break;
            case R.id.ll_tunnel_clean:
                //管道清洗
                ToastUtils.showToast("敬请期待");
                break;
            case R.id.ll_home_clean:
                //家庭保洁
                ToastUtils.showToast("敬请期待");
                break;
            case R.id.ll_nearby_express:
                //附近快递
                ToastUtils.showToast("敬请期待");
                break;
            case R.id.ll_property_notice:
                //物业通知
                startActivity(new Intent(App.getContext(), PropertyNoticeActivity.class));
                break;
            case R.id.ll_community_news:
                //小区动态
                startActivity(new Intent(App.getContext(), CommunityNewsActivity.class));
                break;
            case R.id.ll_repair:
                //我要报修
                startActivity(new Intent(App.getContext(), FixActivity.class));
                break;
            case R.id.ll_complain:
                //我要吐槽
                startActivity(new Intent(App.getContext(), FeedbackActivity.class));
                break;
        }
    }

    /**
     * Asks for confirmation before signing out: the cancel listener only dismisses the dialog,
     * while the confirm listener dismisses it, opens LoginActivity and then finishes the host
     * activity.
     */
    public void loginOut() {
        confirmDialog = new ConfimDialog(HomeMerChantFragment.this.getContext(), "退出登录", "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                //退出回登录页
                startActivity(new Intent(HomeMerChantFragment.this.getContext(), LoginActivity.class));
                // Finishing the host activity after starting the login screen takes the home page
                // off the back stack.
                getActivity().finish();
            }
        });
        confirmDialog.show();
    }


}
