/*
 * Runs an inspection at a scanned code: a location fix, a scan, a sign-in, then a submit of which
 * listed items were checked. initData starts location updates that fill lat and lng, and it sets
 * up the list. ll_location opens FindScanActivity; its result stores sys_id and calls sign, which
 * needs a fix and, on any reply, loads the list with xj_list. Tapping rows toggles a checked flag
 * on the shared items. Submit runs is_sign, and on code "200" xj_action posts the checked and
 * unchecked ids with sys_id. A community picked in a dialog comes back through an EventBus event.
 */
package com.alvebex.hongtaistaff.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.activity.FindScanActivity;
import com.alvebex.hongtaistaff.base.BaseActivity;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.bean.InspectionListBean;
import com.alvebex.hongtaistaff.bean.VillageBean;
import com.alvebex.hongtaistaff.dialog.ChooseAddDialog;
import com.alvebex.hongtaistaff.eventbus.ChooseVillageEvent;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

public class InspectionWorkActivity extends BaseActivity {

  @BindView(R.id.ll_back)
  LinearLayout llBack;
  @BindView(R.id.ll_location)
  LinearLayout llLocation;
  @BindView(R.id.nsv)
  NestedScrollView nsv;
  @BindView(R.id.rl_notify_content)
  RelativeLayout rlNotifyContent;
  @BindView(R.id.tv_community_name)
  TextView tvCommunityName;
  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.rv_put)
  RecyclerView rvPut;
  /**
   * Set only from a scan result. While it is empty, xj_action stops with a prompt and xj_list
   * sends no request.
   */
  private String sys_id;
  /**
   * Comma-joined ids of the checked items (id) and the unchecked items (re_id), rebuilt on each
   * xj_action call.
   */
  private String id = "";
  private String re_id = "";
  public AMapLocationClient mLocationClient = null;
  //声明mLocationOption对象
  public AMapLocationClientOption mLocationOption = null;
  /**
   * Text of the latest fix, written by the location callback. lat stays null until the first
   * callback arrives, which is what sign checks.
   */
  private String lat;
  private String lng;
  /**
   * Holds the same item objects the adapter shows, so a checked flag set through this list is seen
   * both by convert and by xj_action.
   */
  List<InspectionListBean> list;
  BaseQuickAdapter<InspectionListBean, BaseViewHolder> adapterPut;
  BaseQuickAdapter<String, BaseViewHolder> adapterPutItem;
  BaseQuickAdapter<String, BaseViewHolder> adapter;

  private ChooseAddDialog chooseAddDialog;

  @Override
  public View initView() {
    View view = View.inflate(App.getContext(), R.layout.activity_inspection_work, null);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void initData() {
    nsv.setVisibility(View.VISIBLE);
    rlNotifyContent.setVisibility(View.GONE);
    initMap();

    // Registers a loader with the image selector library that loads each path with Glide.
    ISNav.getInstance().init(new ImageLoader() {
      @Override
      public void displayImage(Context context, String path, ImageView imageView) {
        //此处使用图片加载框架加载图片,比如Glide
        Glide.with(context).load(path).into(imageView);
      }
    });

    list = new ArrayList<>();
    rvPut.setLayoutManager(new LinearLayoutManager(this));
    // Each row shows name, category, weight with a g suffix, and time.
    rvPut.setAdapter(adapterPut = new BaseQuickAdapter<InspectionListBean, BaseViewHolder>(R.layout.list_item_inspection_item, list) {
      @Override
      protected void convert(BaseViewHolder helper, InspectionListBean item) {
        helper.setText(R.id.tv_name, "姓名：" + item.getHouse_holder_name())
            .setText(R.id.tv_fenlei, "投放分类：" + item.getFl_name())
            .setText(R.id.tv_weight, "重量：" + item.getWeight() + "g")
            .setText(R.id.tv_time, "时间：" + item.getDeliver_time());
        // Every bind draws the row as the item's checked flag says. Only a tap writes that flag.
        helper.itemView.setSelected(item.isChecked());
        // The tap reads the row's position at tap time, not the item seen at bind, so a recycled
        // row updates the item it now shows. Example: tapping an unchecked row flips its selected
        // state to true and sets that item's checked flag to true, so a later submit puts its id
        // in id.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            helper.itemView.setSelected(!helper.itemView.isSelected());
            list.get(helper.getAdapterPosition()).setChecked(helper.itemView.isSelected());
          }
        });
      }
    });
  }

  @OnClick({R.id.ll_back, R.id.ll_community, R.id.ll_location, R.id.tv_submit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        break;
      case R.id.ll_location:
        startActivityForResult(new Intent(this, FindScanActivity.class), 1);
        break;
      case R.id.ll_community:
        xj_area();
        break;
      case R.id.tv_submit:
        is_sign();
        break;
    }
  }

  private void xj_area() {
    // Fetches the communities for this user and shows them in a new ChooseAddDialog on every tap.
    getHttpService().xj_area(App.get().getUid(), App.get().getOpen_id())
        .compose(this.<BasicModel<List<VillageBean>>>apply())
        .subscribe(new BaseSubscriber<BasicModel<List<VillageBean>>>(this) {
          @Override
          protected void onDoNext(final BasicModel<List<VillageBean>> listBasicModel) {
            chooseAddDialog = new ChooseAddDialog(InspectionWorkActivity.this, listBasicModel.getData());
            chooseAddDialog.show();
          }
        });
  }

  @Subscribe
  public void bindEvent(ChooseVillageEvent event) {
    tvCommunityName.setText(event.villageBean.getCompany());
  }

  private void xj_action() {
    // Stops with a prompt when nothing has been scanned yet.
    if (TextUtils.isEmpty(sys_id)) {
      toast("请先扫描垃圾桶上二维码");
      return;
    }
    // Resetting both strings keeps ids from an earlier attempt from carrying over.
    id = "";
    re_id = "";
    // Example: ids 3 and 7 checked and 5 unchecked give ",3,7" and ",5", which the prefix strip
    // below turns into "3,7" and "5".
    for (InspectionListBean inspectionListBean : list) {
      if (inspectionListBean.isChecked()) {
        id = id + "," + inspectionListBean.getId();
      } else {
        re_id = re_id + "," + inspectionListBean.getId();
      }
    }
    if (id.startsWith(",")) {
      id = id.substring(1);
    }
    if (re_id.startsWith(",")) {
      re_id = re_id.substring(1);
    }


    Map<String, RequestBody> map = new HashMap<>();
    map.put("uid", toRequestBody(App.get().getUid()));
    map.put("open_id", toRequestBody(App.get().getOpen_id()));
    // An empty group is left out of the request rather than sent as an empty value.
    if (!id.equals(""))
      map.put("id", toRequestBody(id));
    if (!re_id.equals(""))
      map.put("re_id", toRequestBody(re_id));
    map.put("sys_id", toRequestBody(sys_id));
    getHttpService().xj_action(map)
        .compose(this.<BasicModel>apply())
        .subscribe(new BaseSubscriber<BasicModel>() {
          @Override
          protected void onDoNext(BasicModel basicModel) {
            // Only code "200" shows the message and closes the screen.
            if (basicModel.getCode().equals("200")) {
              toast(basicModel.getMessage());
              finish();
            }
          }
        });
  }

  private void sign(String scanId) {
    // Without a location fix, no sign-in request is sent.
    if (lat == null) {
      toast("定位失败！");
      return;
    }
    getHttpService().sign(App.get().getUid(), App.get().getOpen_id(), lat, lng, scanId)
        .compose(this.<BasicModel>apply())
        .subscribe(new BaseSubscriber<BasicModel>() {
          // Success and error are handled alike: the list area is shown and reloaded either way,
          // so a failed sign-in still loads the list.
          @Override
          protected void onDoNext(BasicModel basicModel) {
            nsv.setVisibility(View.VISIBLE);
            rlNotifyContent.setVisibility(View.GONE);
            xj_list();
          }

          @Override
          protected void onResultError(String code, String msg) {
            nsv.setVisibility(View.VISIBLE);
            rlNotifyContent.setVisibility(View.GONE);
            xj_list();
          }
        });
  }

  private void is_sign() {
    getHttpService().is_sign(App.get().getUid(), App.get().getOpen_id())
        .compose(this.<BasicModel>apply())
        .subscribe(new BaseSubscriber<BasicModel>() {
          @Override
          protected void onDoNext(BasicModel basicModel) {
            // The submit goes ahead only on code "200". Both callbacks check it, so a "200" that
            // comes through the error path also leads to xj_action.
            if (basicModel.getCode().equals("200")) {
              xj_action();
            }
          }

          @Override
          protected void onResultError(String code, String msg) {
            super.onResultError(code, msg);
            if (code.equals("200")) {
              xj_action();
            }
          }
        });
  }

  private void xj_list() {
    if (!TextUtils.isEmpty(sys_id))
      getHttpService().xj_list(App.get().getUid(), App.get().getOpen_id(), sys_id)
          .compose(this.<BasicModel<List<InspectionListBean>>>apply())
          .subscribe(new BaseSubscriber<BasicModel<List<InspectionListBean>>>() {
            @Override
            protected void onDoNext(BasicModel<List<InspectionListBean>> basicModel) {
              // Refills list with the same objects the adapter receives, keeping the tap handler
              // and xj_action in step with the shown rows.
              list.clear();
              list.addAll(basicModel.getData());
              adapterPut.setNewData(basicModel.getData());
            }

            @Override
            protected void onResultError(String code, String msg) {
              super.onResultError(code, msg);
              // On error, both the shared list and the shown rows are emptied, so no stale items
              // can be submitted.
              list.clear();
              adapterPut.setNewData(null);
            }
          });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only result code 1 from the scan screen counts. The scanned text becomes sys_id, and the
    // sign-in starts with it.
    if (requestCode == 1 && resultCode == 1) {
      sys_id = data.getStringExtra("scan_result");
      sign(sys_id);
    }
  }

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  public void initMap() {
    // Uses the application context, so the client is not tied to this activity's context.
    mLocationClient = new AMapLocationClient(getApplicationContext());
    //设置定位回调监听
    mLocationClient.setLocationListener(new AMapLocationListener() {
      @Override
      public void onLocationChanged(AMapLocation aMapLocation) {
        lat = aMapLocation.getLatitude() + "";
        lng = aMapLocation.getLongitude() + "";
        Log.e("位置", aMapLocation.toStr());
      }
    });
    //初始化定位参数
    mLocationOption = new AMapLocationClientOption();
    //设置定位需要地址
    mLocationOption.setNeedAddress(true);
    //设置定位场景为签到
    mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
    if (null != mLocationClient) {
      //给定位客户端对象设置定位参数
      mLocationClient.setLocationOption(mLocationOption);
      //先停止再重新开始定位
      mLocationClient.stopLocation();
      mLocationClient.startLocation();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void onDestroy() {
    // Releases the location client before the base teardown runs.
    mLocationClient.onDestroy();
    super.onDestroy();
  }
}
