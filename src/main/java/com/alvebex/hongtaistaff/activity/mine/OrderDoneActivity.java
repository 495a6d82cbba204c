/*
 * Screen listing the current user's own orders, fetched once from initData and again on
 * pull-to-refresh. Each successful response replaces the ListView adapter and ends the refresh.
 * The int extra "type" decides whether the screen also acts as a picker: with type 1, tapping a
 * row returns the chosen order to the caller and closes the screen. Rows show the recycling-type
 * title, the appointment time, the joined address, the mobile number and an optional remark.
 */
package com.alvebex.hongtaistaff.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.base.BaseActivity;
import com.alvebex.hongtaistaff.base.BaseHolder;
import com.alvebex.hongtaistaff.base.BaseListViewAdapter;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.bean.OrderListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class OrderDoneActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.list_message)
    ListView listMessage;
    OrderAdapter orderAdapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read from the launching intent. It is 0 when absent, and only 1 turns on row selection.
     */
    int type;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_order_done, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 0);
        // The first load runs before the refresh listener is attached, so it is not started by a
        // refresh gesture, though its callbacks still call finishRefresh.
        getOwnOrder();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getOwnOrder();
            }
        });
    }

    public void getOwnOrder() {
        getHttpService().ownorder(App.get().getUid(), App.get().getOpen_id())
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<List<OrderListBean>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<OrderListBean>> listBasicModel) {
                        orderAdapter = new OrderAdapter(listBasicModel.getData());
                        listMessage.setAdapter(orderAdapter);
                        // The refresh is marked successful only here; server-reported errors and
                        // request failures end it as unsuccessful below.
                        refreshLayout.finishRefresh(true);
                        // With type 1 the click listener is replaced on each response, so it reads
                        // positions from the newest data list, which matches the adapter just set.
                        if (type == 1) {
                            listMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Result code 101 carries three extras: order_id as a string,
                                    // order_sn, and the address, which joins city, area and
                                    // address with no separator. The caller reads them after this
                                    // screen finishes.
                                    setResult(101, new Intent().putExtra("order_id", listBasicModel.getData().get(position).getId() + "").putExtra("address", listBasicModel.getData().get(position).getCity() + listBasicModel.getData().get(position).getArea() + listBasicModel.getData().get(position).getAddress())
                                            .putExtra("order_sn",listBasicModel.getData().get(position).getOrder_sn()));
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    protected void onResultError(String code, String message) {
                        super.onResultError(code, message);
                        refreshLayout.finishRefresh(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLayout.finishRefresh(false);
                    }
                });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Uses the same holder pattern as the grab list but inflates list_item_order and has no
     * per-row buttons; row taps are handled by the list's item listener instead.
     */
    private class OrderAdapter extends BaseListViewAdapter<OrderListBean> {
        public OrderAdapter(List<OrderListBean> list) {
            super(list);
        }

        @Override
        public BaseHolder getNormalBaseHolder() {
            return new BaseHolder<OrderListBean>() {
                TextView tvTime;
                TextView tvOrderTitle;
                TextView tvAddress;
                TextView tvRemark;
                TextView tvPhone;

                @Override
                public View initHolderView() {
                    View view = View.inflate(OrderDoneActivity.this, R.layout.list_item_order, null);
                    tvTime = view.findViewById(R.id.tv_time);
                    tvAddress = view.findViewById(R.id.tv_order_address);
                    tvOrderTitle = view.findViewById(R.id.textView);
                    tvRemark = view.findViewById(R.id.tv_remark);
                    tvPhone = view.findViewById(R.id.tv_phone);
                    return view;
                }

                @Override
                public void refreshHolderView(OrderListBean orderListBean) {
                    // Types 1, 2 and 3 select one of three title strings; other types set no title
                    // here.
                    if (orderListBean.getType() == 1) {
                        tvOrderTitle.setText("大件回收");
                    } else if (orderListBean.getType() == 2) {
                        tvOrderTitle.setText("小件回收");
                    } else if (orderListBean.getType() == 3) {
                        tvOrderTitle.setText("大小件回收");
                    }
                    // Unlike the grab list, the appointment time is shown without a label prefix.
                    tvTime.setText(orderListBean.getAppointment());
                    tvAddress.setText("详情地址：" + orderListBean.getCity() + orderListBean.getArea() + orderListBean.getAddress());
                    tvPhone.setText("电话号码：" + orderListBean.getMobile());
                    // A null or empty remark hides the remark line entirely so it takes no space.
                    // A non-empty remark gets a label prefix and is set visible explicitly, so a
                    // view hidden for an earlier item shows again.
                    if (!TextUtils.isEmpty(orderListBean.getRemark())) {
                        tvRemark.setText("备注：" + orderListBean.getRemark());
                        tvRemark.setVisibility(View.VISIBLE);
                    } else {
                        tvRemark.setVisibility(View.GONE);
                    }
                }
            };
        }
    }
}
