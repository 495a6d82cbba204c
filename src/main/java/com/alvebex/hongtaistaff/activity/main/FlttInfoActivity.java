/*
 * Shows one item fetched by the id passed in the launching intent. initData reads the "id" extra
 * and getSysInfo requests that item through ttxq. The reply fills the title and date views and
 * loads the body as HTML into the web view, and the back row finishes the activity.
 */
package com.alvebex.hongtaistaff.activity.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.base.BaseActivity;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.bean.SysInfoBean;

public class FlttInfoActivity extends BaseActivity {

  @BindView(R.id.iv_back_arrow)
  ImageView ivBackArrow;
  @BindView(R.id.tv_top_title)
  TextView tvTopTitle;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.web_view)
  WebView webView;

  @Override
  public View initView() {
    // Inflates with the application context and binds the fields to the inflated tree.
    View view = View.inflate(App.getContext(), R.layout.activity_sys_info, null);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void initData() {
    // A missing extra gives null, which is passed to the request unchanged.
    String sysInfoId = getIntent().getStringExtra("id");
    getSysInfo(sysInfoId);
  }

  @OnClick(R.id.ll_go_back)
  public void onViewClicked() {
    finish();
  }

  public void getSysInfo(String id) {
    getHttpService().ttxq(id)
        .compose(apply())
        .subscribe(new BaseSubscriber<BasicModel<SysInfoBean>>() {
          @Override
          protected void onDoNext(BasicModel<SysInfoBean> sysInfoBeanBasicModel) {
            title.setText(sysInfoBeanBasicModel.getData().getTitle());
            tvDate.setText(sysInfoBeanBasicModel.getData().getCreate_time());
            // A null base URL makes the page load with about:blank as its base. The body is passed
            // through getNewContent first and declared as UTF-8 HTML.
            webView.loadDataWithBaseURL(null, getNewContent(sysInfoBeanBasicModel.getData().getEditorValue()), "text/html", "UTF-8", null);
          }
        });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
}
