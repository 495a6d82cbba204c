/*
 * An LRecyclerView wraps CommunityNewsAdapter, and every load goes through xqxw. A refresh asks
 * for page 1 and replaces the list; a load-more asks for the next page and appends to it. The page
 * counter is shared by the two listeners and is stepped back when a load-more fails. Each request
 * calls refreshComplete once: RxJava ends a stream with either onComplete or onError, never both,
 * so the spinner stops in either case.
 */
package com.alvebex.hongtaistaff.activity.mer;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.activity.main.NewInfoActivity;
import com.alvebex.hongtaistaff.adapter.CommunityNewsAdapter;
import com.alvebex.hongtaistaff.base.BaseActivity;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.bean.XqxwBean;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.List;

/**
 * 小区新闻: paged list with pull-to-refresh and load-more; a tap opens the item by its id.
 */
public class CommunityNewsActivity extends BaseActivity {

    LRecyclerView recyclerView;
    /**
     * Holds the data; lRecyclerViewAdapter wraps it and adds the pull header and the load-more
     * footer.
     */
    private CommunityNewsAdapter<XqxwBean> communityNewsAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * Starts at 1. Refresh resets it to 1 and load-more raises it by one before each request.
     */
    int page = 1;

    @Override
    public View initView() {
        View v = View.inflate(App.getContext(), R.layout.activity_community_news, null);
        recyclerView = v.findViewById(R.id.recycler_view);
        return v;
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        communityNewsAdapter = new CommunityNewsAdapter<>(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(communityNewsAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.recycler_view_divide_line_height_1)
                .setPadding(R.dimen.recycler_view_divide_line_height_1)
                .setColorResource(R.color.dividingLineColor)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setLoadMoreEnabled(true);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                xqxw(true);
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the call, so xqxw sends the new value: after page 1
                // has loaded, the first load-more sends "2".
                page++;
                xqxw(false);
            }
        });

        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewHint(getString(R.string.loading), getString(R.string.no_more), getString(R.string.poor_network));
        // The first load goes through onRefresh, so the listeners are set above.
        recyclerView.refresh();
        // The id of the tapped item goes in the "id" extra, which NewInfoActivity reads to fetch
        // the news item.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(CommunityNewsActivity.this, NewInfoActivity.class)
                        .putExtra("id", communityNewsAdapter.getDataList().get(position).getId()));
            }
        });
    }

    private void xqxw(boolean isRefresh) {
        if (isRefresh) {
            // Example: with pages 1 to 3 loaded, a refresh asks for page 1 and replaces the list,
            // so the next load-more asks for page 2 again.
            page = 1;
        }
        getHttpService().xqxw(App.get().getUid(), App.get().getOpen_id(), page + "")
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<List<XqxwBean>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<XqxwBean>> model) {
                        if (isRefresh) {
                            // setDataList replaces everything, so pages appended earlier are
                            // dropped on a refresh; addAll below keeps them and appends.
                            communityNewsAdapter.setDataList(model.getData());
                        } else {
                            communityNewsAdapter.addAll(model.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        recyclerView.refreshComplete(10);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load-more steps the page back, so the next one asks for the same
                        // page.
                        if (!isRefresh) {
                            // Example: if page 3 fails, page goes back to 2, and the next
                            // load-more raises it to 3 again.
                            page--;
                        }
                        recyclerView.refreshComplete(10);
                    }
                });
    }

    @Override
    public String setTopTitle() {
        return "小区新闻";
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }
}
