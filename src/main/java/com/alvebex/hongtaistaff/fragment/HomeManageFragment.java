/*
 * Home screen for staff. On first display it loads the banner images and the notice text from the
 * HTTP service, fills the order list and sets up pull-to-refresh. Each later return to visibility
 * reloads only the order list. Banner thumbnails and their bean list are kept index-aligned, so a
 * banner click can look up the type and target of the image it shows. Each order row has a button
 * that sends a grab request for that order and reloads the list whether the request succeeds or
 * fails. The tiles on the page open the recovery, inspection, cleaning, card-binding and notice
 * detail screens.
 */
package com.alvebex.hongtaistaff.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.activity.main.BannerDetailActivity;
import com.alvebex.hongtaistaff.activity.main.CleanWorkActivity;
import com.alvebex.hongtaistaff.activity.main.DoorRecoveryActivity;
import com.alvebex.hongtaistaff.activity.main.FlttInfoActivity;
import com.alvebex.hongtaistaff.activity.main.InspectionWorkActivity;
import com.alvebex.hongtaistaff.activity.main.NewInfoActivity;
import com.alvebex.hongtaistaff.activity.main.ResidentCardBindingActivity;
import com.alvebex.hongtaistaff.base.BaseHolder;
import com.alvebex.hongtaistaff.base.BaseLazyFragment;
import com.alvebex.hongtaistaff.base.BaseListViewAdapter;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BannerBean;
import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.bean.GrabOrderHallBean;
import com.alvebex.hongtaistaff.bean.OrderListBean;
import com.alvebex.hongtaistaff.util.JsonUtil;
import com.alvebex.hongtaistaff.util.ToastUtils;
import com.alvebex.hongtaistaff.view.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeManageFragment extends BaseLazyFragment {
    private static final String TAG = "HomeManageFragment";

    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_top_title)
    LinearLayout llTopTitle;
    @BindView(R.id.tv_home_notice_info)
    TextView tvHomeNoticeInfo;
    @BindView(R.id.ll_home_recycle)
    LinearLayout llHomeRecycle;
    @BindView(R.id.ll_inspection)
    LinearLayout llInspection;
    @BindView(R.id.ll_clearance)
    LinearLayout llClearance;
    @BindView(R.id.ll_card_binding)
    LinearLayout llCardBinding;
    @BindView(R.id.nslv_grab_order)
    NoScrollListView nslvGrabOrder;
    private GrabOrderHallBean grabOrderHallBean;
    ArticleListViewAdapter articleListViewAdapter;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Cleared in destroyViewAndThing and again at the start of each getAdinfo call before it is
     * refilled from the response.
     */
    private List<String> adThumbs = new ArrayList<>();
    /**
     * Replaced by the server's list inside getAdinfo just before bindBanner runs, so the click
     * handler reads the same list that produced the current images.
     */
    private List<BannerBean> bannerBeans = new ArrayList<>();
    private String fltt;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home_manage;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {
    }

    /**
     * The banner and notice are fetched only here, so pull-to-refresh reloads the order hall and
     * order list but never the banner.
     */
    @Override
    protected void onFirstUserVisible() {
        getAdinfo();
        getOrderHall();
        getOrderList();//获取接单大厅列表
        // getOrderHall finishes the refresh indicator synchronously, so the spinner stops before
        // getOrderList's network call has returned.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getOrderHall();
                getOrderList();//获取接单大厅列表
            }
        });
    }

    /**
     * Banner and notice keep their first-loaded values; only the order list is requested again
     * here.
     */
    @Override
    protected void onUserVisible() {
        getOrderList();
    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Stops the banner from cycling images once the view is torn down; bannerBeans is left as is
     * until the next getAdinfo replaces it.
     */
    @Override
    protected void destroyViewAndThing() {
        bannerHome.stopAutoPlay();
        adThumbs.clear();
    }

    /**
     * 绑定广告
     */
    private void bindBanner() {
        if (adThumbs != null) {
            // The chain sets the loader, the image URLs and a 5000 ms interval, then start() shows
            // them. getAdinfo calls this from its callback after both lists are filled, so each
            // reload reconfigures the same banner.
            bannerHome.setBannerStyle(1)
                    .setImageLoader(new GlideImageLoader())//设置图片加载器
                    .setImages(adThumbs)//设置图片集合
                    .setBannerAnimation(Transformer.DepthPage)//设置banner动画效果
                    .isAutoPlay(true)//设置自动轮播
                    .setDelayTime(5000)//设置轮播时间
                    .setIndicatorGravity(6)//设置指示器位置
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Type "1" opens the web detail screen with the banner's url, and type
                            // "2" opens the news screen with its new_id. Any other type, or an
                            // empty or null target, does nothing.
                            if (bannerBeans.get(position).getType().equals("1")) {
                                if (bannerBeans.get(position).getUrl() != null && !bannerBeans.get(position).getUrl().equals("")) {
                                    startActivity(new Intent(getContext(), BannerDetailActivity.class).putExtra("url", bannerBeans.get(position).getUrl()));
                                }
                            } else if (bannerBeans.get(position).getType().equals("2")) {
                                if (bannerBeans.get(position).getNew_id() != null && !bannerBeans.get(position).getNew_id().equals("")) {
                                    startActivity(new Intent(getContext(), NewInfoActivity.class).putExtra("id", bannerBeans.get(position).getNew_id()));
                                }
                            }

                        }
                    }).start();
        }
    }

    /**
     * 图片加载
     */
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Loads through the application context rather than the passed one, so the request
            // follows the application's lifecycle; path is one of the full URL strings from
            // adThumbs.
            Glide.with(App.getContext()).load(path).into(imageView);
        }

    }

    /**
     * Both lists are cleared before the request, so a reload does not append to old entries. The
     * banner and notice requests run independently, and either may complete first.
     */
    private void getAdinfo() {
        adThumbs.clear();
        bannerBeans.clear();
        getHttpService().banner().compose(this.<BasicModel<List<BannerBean>>>apply()).subscribe(new BaseSubscriber<BasicModel<List<BannerBean>>>() {
            @Override
            protected void onDoNext(BasicModel<List<BannerBean>> listBasicModel) {
                // Each relative image path is prefixed with the server address setting. Thumbnail i is
                // built from bean i, which banner click handling relies on.
                for (int i = 0; i < listBasicModel.getData().size(); i++) {
                    // The server address string and img are joined with no separator; for example,
                    // img "a.jpg" is appended directly after the address text, so the two must
                    // meet exactly.
                    adThumbs.add(getString(R.string.server_url) + listBasicModel.getData().get(i).getImg());
                    Log.e("imgurl", getString(R.string.server_url) + listBasicModel.getData().get(i).getImg());
                }
                bannerBeans = listBasicModel.getData();
                bindBanner();
            }
        });
        // The notice text is shown exactly as returned, replacing whatever the layout held.
        getHttpService().fltt().compose(this.<BasicModel<String>>apply()).subscribe(new BaseSubscriber<BasicModel<String>>() {
            @Override
            protected void onDoNext(BasicModel<String> stringBasicModel) {
                tvHomeNoticeInfo.setText(stringBasicModel.getData());
            }
        });
    }

    /**
     * ll_fltt has no bound field but is still routed here. Each id starts one activity with no
     * extras.
     */
    @OnClick({R.id.ll_home_recycle, R.id.ll_inspection, R.id.ll_fltt, R.id.ll_clearance, R.id.ll_card_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fltt:
                startActivity(new Intent(getContext(), FlttInfoActivity.class));
                break;
            case R.id.ll_home_recycle:
                startActivity(new Intent(getContext(), DoorRecoveryActivity.class));
                break;
            case R.id.ll_inspection:
                startActivity(new Intent(getContext(), InspectionWorkActivity.class));
                break;
            case R.id.ll_clearance:
                startActivity(new Intent(getContext(), CleanWorkActivity.class));
                break;
            case R.id.ll_card_binding:
                startActivity(new Intent(getContext(), ResidentCardBindingActivity.class));
                break;
        }
    }

    /**
     * 解析固定的接单大厅示例数据并结束刷新
     */
    private void getOrderHall() {
        String grabOrderHallBeanStr = "{\"code\":200,\"data\":[{\"id\":26,\"unique_sn\":\"HT201901020011\"," +
                "\"g_use_code\":\"GSY20181219001\",\"g_pro_code\":\"GSY20181219002\",\"g_station_id\":22,\"copy_day\":\"07\",\"name\":\"鼓楼电站\",\"type\":3,\"img\":\"\"},{\"id\":28,\"unique_sn\":\"HT20190103001\",\"g_use_code\":\"GSY20181219004\",\"g_pro_code\":\"GSY20181219005\",\"g_station_id\":23,\"copy_day\":\"05\",\"name\":\"电站1\",\"type\":1,\"img\":\"\"},{\"id\":28,\"unique_sn\":\"HT20190103001\",\"g_use_code\":\"GSY20181219004\",\"g_pro_code\":\"GSY20181219005\",\"g_station_id\":23,\"copy_day\":\"05\",\"name\":\"电站1\",\"type\":1,\"img\":\"\"},{\"id\":28,\"unique_sn\":\"HT20190103001\",\"g_use_code\":\"GSY20181219004\",\"g_pro_code\":\"GSY20181219005\",\"g_station_id\":23,\"copy_day\":\"05\",\"name\":\"电站1\",\"type\":1,\"img\":\"\"},{\"id\":28,\"unique_sn\":\"HT20190103001\",\"g_use_code\":\"GSY20181219004\",\"g_pro_code\":\"GSY20181219005\",\"g_station_id\":23,\"copy_day\":\"05\",\"name\":\"电站1\",\"type\":1,\"img\":\"\"}]}";
        grabOrderHallBean = JsonUtil.parseJsonToBean(grabOrderHallBeanStr, GrabOrderHallBean.class);
        // Ends the refresh animation with success straight away, whether or not the order list
        // request has finished.
        refreshLayout.finishRefresh(true);
    }

    /**
     * Each response replaces the adapter with a new one holding the returned list. On an error
     * result the list gets an adapter built with null data, which BaseListViewAdapter handles.
     */
    private void getOrderList() {
        getHttpService().orderList().compose(this.<BasicModel<List<OrderListBean>>>apply()).subscribe(new BaseSubscriber<BasicModel<List<OrderListBean>>>() {
            @Override
            protected void onDoNext(BasicModel<List<OrderListBean>> listBasicModel) {
                nslvGrabOrder.setAdapter(new ArticleListViewAdapter(listBasicModel.getData()));
                nslvGrabOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                });
            }

            @Override
            protected void onResultError(String code, String message) {
                super.onResultError(code, message);
                nslvGrabOrder.setAdapter(new ArticleListViewAdapter(null));
            }
        });
    }

    /**
     * Each row holder sets the title from the order type, shows the appointment time and address,
     * and wires the grab button to robOrder.
     */
    private class ArticleListViewAdapter extends BaseListViewAdapter<OrderListBean> {

        public ArticleListViewAdapter(List<OrderListBean> data) {
            super(data);
        }

        @Override
        public BaseHolder getNormalBaseHolder() {
            return new BaseHolder<OrderListBean>() {

                private ImageView ivOrderImg;
                private TextView tvOrderTitle;
                private TextView tvOrderHomeTime;
                private TextView tvOrderAddress;
                private LinearLayout llGrabOrderNow;


                @Override
                public View initHolderView() {
                    // Inflates with fragmentActivity from the base class and caches the row's
                    // views so refreshHolderView can fill them without further lookups.
                    View view = View.inflate(fragmentActivity, R.layout.item_grab_order, null);
                    ivOrderImg = view.findViewById(R.id.iv_order_img);
                    tvOrderTitle = view.findViewById(R.id.tv_order_title);
                    tvOrderHomeTime = view.findViewById(R.id.tv_order_home_time);
                    tvOrderAddress = view.findViewById(R.id.tv_order_address);
                    llGrabOrderNow = view.findViewById(R.id.ll_grab_order_now);
                    return view;
                }

                @Override
                public void refreshHolderView(OrderListBean dataBean) {
                    // Types 1, 2 and 3 choose the title text; any other value leaves the title
                    // text untouched.
                    if (dataBean.getType() == 1) {
                        tvOrderTitle.setText("大件回收");
                    } else if (dataBean.getType() == 2) {
                        tvOrderTitle.setText("小件回收");
                    } else if (dataBean.getType() == 3) {
                        tvOrderTitle.setText("大小件回收");
                    }
                    tvOrderHomeTime.setText("上门时间：" + dataBean.getAppointment());
                    // City, area and address are joined with no separator, and a null part is
                    // printed as "null" by string concatenation.
                    tvOrderAddress.setText("详情地址：" + dataBean.getCity() + dataBean.getArea() + dataBean.getAddress());
                    // A new listener is set on each refresh, so the click grabs the order most
                    // recently bound to this row.
                    llGrabOrderNow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The numeric id becomes a string by concatenation; for example, id 28
                            // is sent as "28".
                            robOrder(dataBean.getId() + "");
                        }
                    });
                }
            };
        }
    }

    private void initArticleList() {
        nslvGrabOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Sends the request with the current user's uid and open_id from App. On success the server's
     * message is shown as a toast. On both success and error the list is reloaded so it reflects
     * the server's current state.
     */
    private void robOrder(String orderID) {
        getHttpService().robOrder(App.get().getUid(), App.get().getOpen_id(), orderID).compose(this.<BasicModel>apply()).subscribe(new BaseSubscriber<BasicModel>() {
            @Override
            protected void onDoNext(BasicModel basicModel) {
                ToastUtils.toast(basicModel.getMessage());
                getOrderList();
            }

            @Override
            protected void onResultError(String code, String message) {
                super.onResultError(code, message);
                getOrderList();
            }
        });
    }
}
