/*
 * Lists property notices in a pull-to-refresh, load-more list and opens NewsDetailActivity for a
 * tapped notice. Both gestures go through company_notice, which shares the page counter with the
 * listeners. A refresh resets the counter to 1 and replaces the adapter's data; a load-more
 * advances it first and appends the results; a failed load-more moves it back. Each request ends
 * by telling the list that loading is over, and initData calls refresh() once its listeners are
 * set, which starts the first request.
 */
package com.alvebex.hongtaistaff.activity.mer;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.adapter.PropertyNoticeAdapter;
import com.alvebex.hongtaistaff.base.BaseActivity;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.bean.CompanyNoticeBean;

import java.util.List;

/**
 * 物业公告
 */
public class PropertyNoticeActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.tv_empty_info)
    TextView tvEmptyInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * The inner adapter holds the notices; the LRecyclerViewAdapter wraps it so the list can add
     * its refresh header and load-more footer and report item clicks.
     */
    private PropertyNoticeAdapter<CompanyNoticeBean> propertyNoticeAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * Number of the page most recently requested, starting at 1, and sent to company_notice as a
     * string.
     */
    int page = 1;

    @Override
    public View initView() {
        View v = View.inflate(App.getContext(), R.layout.activity_property_notice, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        propertyNoticeAdapter = new PropertyNoticeAdapter<>(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(propertyNoticeAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.recycler_view_divide_line_height_1)
                .setPadding(R.dimen.recycler_view_divide_line_height_1)
                .setColorResource(R.color.dividingLineColor)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setRefreshProgressStyle(22);//设置下拉刷新Progress的样式
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//设置下拉刷新箭头
        recyclerView.setLoadingMoreProgressStyle(22);//设置上拉加载更多的样式
        recyclerView.setLoadMoreEnabled(true);//设置是否能够加载更多

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                company_notice(true);
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances before requesting: after pages 1 and 2 have loaded this asks for 3, and
                // if that request fails onError sets it back to 2.
                page++;
                company_notice(false);
            }
        });

        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);//设置头部加载颜色
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);//设置底部加载颜色
        recyclerView.setFooterViewHint(getString(R.string.loading), getString(R.string.no_more), getString(R.string.poor_network));//设置底部加载文字提示
        // Called after the refresh and load-more listeners are attached, so the refresh listener
        // issues the first request for page 1.
        recyclerView.refresh();
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Indexes the adapter's data list with the clicked position; time is turned into a
                // string because NewsDetailActivity reads it back with Long.valueOf.
                startActivity(new Intent(PropertyNoticeActivity.this, NewsDetailActivity.class)
                .putExtra("editorValue",propertyNoticeAdapter.getDataList().get(position).getEditorValue())
                .putExtra("title",propertyNoticeAdapter.getDataList().get(position).getTitle())
                .putExtra("time",propertyNoticeAdapter.getDataList().get(position).getUpdate_time()+"")
                );
            }
        });
    }

    /**
     * 物业公告
     */
    private void company_notice(boolean isRefresh) {
        // A refresh always restarts from page 1, whatever load-mores came before.
        if (isRefresh) {
            page = 1;
        }
        getHttpService().company_notice(App.get().getUid(), App.get().getOpen_id(), page+"")
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<List<CompanyNoticeBean>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<CompanyNoticeBean>> model) {
                        // A refresh clears and then sets the list, so rows from earlier pages
                        // disappear; a load-more appends, keeping earlier pages in place.
                        if(isRefresh){
                            propertyNoticeAdapter.clear();
                            propertyNoticeAdapter.setDataList(model.getData());
                        }else {
                            propertyNoticeAdapter.addAll(model.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // refreshComplete(10) ends the header or footer loading state and passes
                        // 10 as the page size the list expects.
                        recyclerView.refreshComplete(10);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load-more steps the page back, so the next one asks for the same
                        // page.
                        if (!isRefresh) {
                            page--;
                        }
                        // The loading state is ended on failure as well, so an error also takes
                        // the list out of its refreshing or loading-more state.
                        recyclerView.refreshComplete(10);
                    }
                })
        ;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.property_notice);
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }
}
