/*
 * Shows one news item: a title, a date, an image and an HTML body in a WebView. initData fills
 * these from Intent extras named title, time, img and editorValue. getNewsInfo fills the same
 * views from a server response for a news id, so whichever runs last decides what is shown.
 * Tapping the back layout finishes the activity.
 */
package com.alvebex.hongtaistaff.activity.mer;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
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
import com.alvebex.hongtaistaff.bean.NewsInfoBean;
import com.alvebex.hongtaistaff.util.GlideUtils;
import com.alvebex.hongtaistaff.util.TimeUtils;

public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back_arrow)
    ImageView ivBackArrow;
    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.imageView)
    ImageView imageView;


    @Override
    public View initView() {
        View v = View.inflate(App.getContext(), R.layout.activity_news_info,null);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void initData() {
        title.setText(getIntent().getStringExtra("title"));

        // The time extra must be a decimal millisecond string such as "1500000000000";
        // Long.valueOf throws NumberFormatException if it is missing or not numeric.
        tvDate.setText(TimeUtils.millis2String(Long.valueOf(getIntent().getStringExtra("time"))));
        GlideUtils.loadImageNormal(getIntent().getStringExtra("img"),imageView);
        // With a null base URL, relative URLs in the HTML resolve against about:blank; the body
        // passes through getNewContent before loading.
        webView.loadDataWithBaseURL(null,getNewContent(getIntent().getStringExtra("editorValue")),"text/html","UTF-8", null);
    }

    /**
     * Requests the item from news_info and, on success, sets the title, formats create_time as
     * milliseconds, reloads the WebView body and loads the image.
     */
    public void getNewsInfo(String newsId) {
        getHttpService().news_info(newsId)
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<NewsInfoBean>>() {
                    @Override
                    protected void onDoNext(BasicModel<NewsInfoBean> model) {
                        title.setText(model.getData().getTitle());
                        tvDate.setText(TimeUtils.millis2String(model.getData().getCreate_time()));
                        webView.loadDataWithBaseURL(null,getNewContent(model.getData().getEditorValue()),"text/html","UTF-8", null);
                        GlideUtils.loadImageNormal(model.getData().getImg(), imageView);
                    }
                });
    }

    @OnClick(R.id.ll_go_back)
    public void onViewClicked() {
        finish();
    }
}
