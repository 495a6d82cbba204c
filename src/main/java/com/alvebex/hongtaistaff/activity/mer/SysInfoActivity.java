/*
 * Shows one system message whose id arrives in the id Intent extra. initData sends that id with
 * the user's uid and open_id to sys_info, and on success writes the title, the creation time and
 * the HTML body into the bound views. Tapping the back layout finishes the activity.
 */
package com.alvebex.hongtaistaff.activity.mer;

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

public class SysInfoActivity extends BaseActivity {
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
        View v = View.inflate(App.getContext(), R.layout.activity_sys_info,null);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void initData() {
        getSysInfo(getIntent().getStringExtra("id"));
    }

    public void getSysInfo(String id) {
        getHttpService().sys_info(id, App.get().getUid(), App.get().getOpen_id())
         .compose(apply())
         .subscribe(new BaseSubscriber<BasicModel<SysInfoBean>>() {
             @Override
             protected void onDoNext(BasicModel<SysInfoBean> model) {
                 title.setText(model.getData().getTitle());
                 // create_time goes straight to setText, unlike NewsDetailActivity, which formats
                 // it with TimeUtils.
                 tvDate.setText(model.getData().getCreate_time());
                 // As in NewsDetailActivity, the body goes through getNewContent and loads with a
                 // null base URL.
                 webView.loadDataWithBaseURL(null,getNewContent(model.getData().getEditorValue()),"text/html","UTF-8", null);
             }
         });
    }

    @OnClick(R.id.ll_go_back)
    public void onViewClicked() {
        finish();
    }
}
