/*
 * Shows a paged, pull-to-refresh list of DoneXjBean records fetched from the HTTP service's
 * done_xj call for the current uid and open id. Nothing is set up until onFirstUserVisible, which
 * creates the adapter, attaches the refresh and load-more listeners and fires the first refresh.
 * Those listeners reach the server only through getBillList, and both sides share the page
 * counter. A refresh goes back to page 1 and replaces the rows; load-more steps to the next page
 * and appends its rows. Each subscriber callback ends the list's indicator by calling
 * refreshComplete.
 */
package com.alvebex.hongtaistaff.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.adapter.DoneXjAdapter;
import com.alvebex.hongtaistaff.base.BaseLazyFragment;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.bean.DoneXjBean;

import java.util.List;

public class DoneXjFragment extends BaseLazyFragment {


    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tv_empty_info)
    TextView tvEmptyInfo;
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private DoneXjAdapter<DoneXjBean> doneXjAdapter;
    /**
     * Page number for the next request, starting at 1; a refresh sets it to 1, load-more adds one,
     * and a failed load-more subtracts one.
     */
    private int page = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order_manage;
    }

    @Override
    protected void initViewsAndEvents(View view) {

    }

    @Override
    protected void destroyViewAndThing() {

    }

    @Override
    protected void onFirstUserVisible() {
        // The adapter must be created and attached before refresh() below, because the response is
        // written into doneXjAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
        doneXjAdapter = new DoneXjAdapter<>(fragmentActivity);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(doneXjAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // Height and padding of the divider both use one dimension resource.
        DividerDecoration decoration = new DividerDecoration.Builder(fragmentActivity)
                .setHeight(R.dimen.recycler_view_divide_line_height_1)
                .setPadding(R.dimen.recycler_view_divide_line_height_1)
                .setColorResource(R.color.dividingLineColor)
                .build();
        recyclerView.addItemDecoration(decoration);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBillList(true);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page moves forward before the call and is restored when the call fails.
                page += 1;
                getBillList(false);
            }
        });
        recyclerView.setHeaderViewColor(R.color.colorAccent,R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewHint(getString(R.string.loading),getString( R.string.no_more),getString(  R.string.poor_network));
        // Triggers the first load through the refresh listener, so the list starts from page 1.
        recyclerView.refresh();
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
            }
        });

    }

    /**
     * Fetches one page into doneXjAdapter. isRefresh picks the page, resetting it to 1 on refresh,
     * and picks whether the result replaces the list or is added to its end.
     */
    private void getBillList(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        // The page is converted to a decimal string, so page 4 is sent as "4". The uid and open id
        // are read from App.get() each time.
        getHttpService().done_xj(App.get().getUid(), App.get().getOpen_id(), page + "")
                .compose(this.<BasicModel<List<DoneXjBean>>>apply())
                .subscribe(new BaseSubscriber<BasicModel<List<DoneXjBean>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<DoneXjBean>> data) {
                        // A refresh replaces every row with the new data; a load-more appends the
                        // new rows to the current ones.
                        if (isRefresh) {
                            doneXjAdapter.setDataList(data.getData());
                        } else {
                            doneXjAdapter.addAll(data.getData());
                        }
                        // Passes the number of received items to the list as the refresh or load
                        // finishes.
                        recyclerView.refreshComplete(data.getData().size());


                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Once the base completion logic has run, the indicator is ended again
                        // with a fixed 10, after onDoNext already passed the actual size.
                        recyclerView.refreshComplete(10);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load-more steps the page back, so the next one asks for the same
                        // page.
                        if (!isRefresh) {
                            // Example: page 1 after a refresh, load-more sets 2, the request
                            // fails, page goes back to 1, and the following load-more asks for "2"
                            // once more. A refresh has no rollback because it always restarts at
                            // 1.
                            page -= 1;
                        }
                        // Ends the indicator after a failure as well, with the same fixed 10 used
                        // in onComplete.
                        recyclerView.refreshComplete(10);
                    }
                });
    }

    private void requestMore() {
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
