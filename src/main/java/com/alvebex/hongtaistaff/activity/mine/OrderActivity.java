/*
 * Screen listing orders that can be taken. The list is fetched in onResume and on pull-to-refresh,
 * and each response replaces the ListView adapter. Each row's grab button calls robOrder, which
 * reloads the list whether the server reports success or an error. Rows show a recycling-type
 * title, the appointment time and the joined city, area and address.
 */
package com.alvebex.hongtaistaff.activity.mine;

import android.view.View;
import android.widget.ImageView;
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
import com.alvebex.hongtaistaff.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.list_message)
    ListView listMessage;
    /**
     * Rebuilt on every response rather than updated, so the old rows are discarded each time the
     * list loads.
     */
    OrderAdapter orderAdapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_order,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {

        // Pull-to-refresh reuses getOrderList, whose onComplete stops the refresh indicator.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getOrderList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list on each return to this screen, not just when it is
        // first shown.
        getOrderList();
    }

    List<String> list = new ArrayList<>();
    public void getOrderList(){
        getHttpService().orderList()
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<List<OrderListBean>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<OrderListBean>> listBasicModel) {
                        // The data list of a successful response becomes the new adapter's
                        // contents, replacing whatever rows were shown.
                        orderAdapter = new OrderAdapter(listBasicModel.getData());
                        listMessage.setAdapter(orderAdapter);
                    }

                    @Override
                    protected void onResultError(String code, String message) {
                        super.onResultError(code, message);

                        // A server-reported error swaps in an adapter built with a null list
                        // instead of keeping the previous rows.
                        orderAdapter = new OrderAdapter(null);
                        listMessage.setAdapter(orderAdapter);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshLayout.finishRefresh(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request never completes, so the refresh is stopped here.
                        refreshLayout.finishRefresh(false);
                    }
                });
    }
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Adapter with a single row type that inflates item_grab_order. The row views are looked up
     * once in initHolderView and filled for each item in refreshHolderView.
     */
    private class OrderAdapter extends BaseListViewAdapter<OrderListBean> {
        public OrderAdapter(List<OrderListBean> list) {
            super(list);
        }

        @Override
        public BaseHolder getNormalBaseHolder() {
            return new BaseHolder<OrderListBean>() {
                private LinearLayout llGrabOrderNow;
                private TextView tvOrderTitle;
                private TextView tvOrderHomeTime;
                private TextView tvOrderAddress;
                private ImageView ivOrderImg;

                @Override
                public View initHolderView() {
                    View view = View.inflate(OrderActivity.this, R.layout.item_grab_order, null);
                    ivOrderImg = view.findViewById(R.id.iv_order_img);
                    tvOrderTitle = view.findViewById(R.id.tv_order_title);
                    tvOrderHomeTime = view.findViewById(R.id.tv_order_home_time);
                    tvOrderAddress = view.findViewById(R.id.tv_order_address);
                    llGrabOrderNow = view.findViewById(R.id.ll_grab_order_now);

                    return view;
                }

                @Override
                public void refreshHolderView(OrderListBean dataBean) {
                    // Types 1, 2 and 3 pick one of three title strings; any other type sets no
                    // title here.
                    if (dataBean.getType()==1){
                        tvOrderTitle.setText("大件回收");
                    }else if (dataBean.getType()==2){
                        tvOrderTitle.setText("小件回收");
                    }else if (dataBean.getType()==3){
                        tvOrderTitle.setText("大小件回收");
                    }
                    // Both lines start with a fixed label. The address joins city, area and
                    // address with no separator, so parts "A", "B" and "12" give "AB12" after the
                    // label.
                    tvOrderHomeTime.setText("上门时间："+dataBean.getAppointment());
                    tvOrderAddress.setText("详情地址："+dataBean.getCity()+dataBean.getArea()+dataBean.getAddress());
                    // The listener is set again on every refresh, so it grabs the order currently
                    // bound to this row.
                    llGrabOrderNow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The numeric id becomes a string by concatenating it with an empty
                            // string, so 57 becomes "57".
                            robOrder(""+dataBean.getId());
                        }
                    });
                }
            };
        }
    }
    /**
     * Asks the server to assign the given order to the current uid and open_id. Success shows the
     * server's message, and both success and a server-reported error reload the list, so the rows
     * reflect the server's state after the attempt.
     */
    private void robOrder(String order_id){
        getHttpService().robOrder(App.get().getUid(),App.get().getOpen_id(),order_id)
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel>() {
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
