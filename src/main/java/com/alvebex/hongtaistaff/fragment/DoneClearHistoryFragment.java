/*
 * Shows a paged, pull-to-refresh list of ClearHistoryBean records that the HTTP service's
 * clear_history call returns for the current uid and open id. All setup waits for
 * onFirstUserVisible, which builds the adapter, registers the refresh and load-more listeners and
 * starts the first refresh. Both listeners go through getBillList and share the page counter with
 * it. A refresh resets the page to 1 and replaces the rows, while load-more advances the page and
 * appends rows. Each subscriber callback ends the list's indicator through refreshComplete.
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
import com.alvebex.hongtaistaff.adapter.DoneClearHistoryAdapter;
import com.alvebex.hongtaistaff.base.BaseLazyFragment;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.bean.ClearHistoryBean;

import java.util.List;

public class DoneClearHistoryFragment extends BaseLazyFragment {


    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tv_empty_info)
    TextView tvEmptyInfo;
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private DoneClearHistoryAdapter<ClearHistoryBean> doneClearHistoryAdapter;
    /**
     * Page to request next, counting from 1; a refresh resets it to 1, load-more increments it,
     * and a failed load-more decrements it.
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
        // The adapter must be attached before refresh() below, because the first load writes into
        // doneClearHistoryAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
        doneClearHistoryAdapter = new DoneClearHistoryAdapter<>(fragmentActivity);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(doneClearHistoryAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // The divider's height and padding both come from the same dimension resource.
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
                // The page is advanced before the request; a failed request steps it back.
                page += 1;
                getBillList(false);
            }
        });
        recyclerView.setHeaderViewColor(R.color.colorAccent,R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewHint(getString(R.string.loading),getString( R.string.no_more),getString(  R.string.poor_network));
        // Starts the first load through the refresh path, which requests page 1 and replaces the
        // list.
        recyclerView.refresh();
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
            }
        });

    }

    /**
     * Requests one page and writes it into the adapter. isRefresh decides both the page (reset to
     * 1 for a refresh) and whether the result replaces the list or extends it.
     */
    private void getBillList(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        // The page is sent as its decimal string, so page 3 goes out as "3". The uid and open id
        // are read from App.get() at the time of the call.
        getHttpService().clear_history(App.get().getUid(), App.get().getOpen_id(), page + "")
                .compose(this.<BasicModel<List<ClearHistoryBean>>>apply())
                .subscribe(new BaseSubscriber<BasicModel<List<ClearHistoryBean>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<ClearHistoryBean>> data) {
                        // A refresh replaces every row with the returned items; a load-more
                        // appends them after the rows already shown.
                        if (isRefresh) {
                            doneClearHistoryAdapter.setDataList(data.getData());
                        } else {
                            doneClearHistoryAdapter.addAll(data.getData());
                        }
                        // Reports the number of items received to the list as it ends the current
                        // refresh or load.
                        recyclerView.refreshComplete(data.getData().size());


                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs after the base handling and ends the indicator again with a fixed
                        // 10, after onDoNext has already reported the real size.
                        recyclerView.refreshComplete(10);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load-more steps the page back, so the next one asks for the same
                        // page.
                        if (!isRefresh) {
                            // Example: after a refresh the page is 1; load-more raises it to 2,
                            // the request fails, the page drops back to 1, and the next load-more
                            // asks for "2" again. A refresh skips this step because it always
                            // resets to 1.
                            page -= 1;
                        }
                        // The indicator is ended on failure too, with the same fixed 10 that
                        // onComplete uses.
                        recyclerView.refreshComplete(10);
                    }
                });
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
