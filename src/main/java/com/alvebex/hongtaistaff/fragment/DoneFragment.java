/*
 * Shows a paged, pull-to-refresh list of DoneBean records loaded from the HTTP service's done call
 * for the current uid and open id. The list, adapter and listeners are created only in
 * onFirstUserVisible, which ends by triggering a refresh. The refresh and load-more listeners both
 * call getBillList and share the page counter with it. A refresh restarts at page 1 and swaps in
 * the new rows; load-more moves to the next page and appends. Every callback of the subscription
 * finishes the list's indicator through refreshComplete.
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
import com.alvebex.hongtaistaff.adapter.DoneAdapter;
import com.alvebex.hongtaistaff.base.BaseLazyFragment;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.bean.DoneBean;

import java.util.List;

public class DoneFragment extends BaseLazyFragment {
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tv_empty_info)
    TextView tvEmptyInfo;
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private DoneAdapter<DoneBean> doneAdapter;
    /**
     * Next page to ask for, starting at 1; set to 1 by a refresh, raised by load-more and lowered
     * again when a load-more fails.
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
        // The adapter has to exist before refresh() below, since the load fills
        // doneAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
        doneAdapter = new DoneAdapter<>(fragmentActivity);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(doneAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // The divider takes its height and its padding from the same dimension resource.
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
                // Incremented before the request; a failed load steps the page back.
                page += 1;
                getBillList(false);
            }
        });
        recyclerView.setHeaderViewColor(R.color.colorAccent,R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewHint(getString(R.string.loading),getString( R.string.no_more),getString(  R.string.poor_network));
        // Kicks off the first load through the refresh listener, so page 1 is requested and the
        // list is filled from empty.
        recyclerView.refresh();
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
            }
        });

    }

    /**
     * Loads one page into doneAdapter. The flag chooses the page, resetting it to 1 when
     * refreshing, and chooses whether the rows are replaced or appended.
     */
    private void getBillList(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        // page + "" sends the page as a decimal string, for example "2" for the second page. The
        // uid and open id come from App.get() on each call.
        getHttpService().done(App.get().getUid(), App.get().getOpen_id(), page + "")
                .compose(this.<BasicModel<List<DoneBean>>>apply())
                .subscribe(new BaseSubscriber<BasicModel<List<DoneBean>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<DoneBean>> data) {
                        // A refresh replaces all rows with the response; a load-more adds them
                        // after the existing ones.
                        if (isRefresh) {
                            doneAdapter.setDataList(data.getData());
                        } else {
                            doneAdapter.addAll(data.getData());
                        }
                        // Gives the list the count of items just received as the refresh or load
                        // ends.
                        recyclerView.refreshComplete(data.getData().size());


                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // After the base completion handling, the indicator is ended once more
                        // with a fixed 10, following the real size already reported by onDoNext.
                        recyclerView.refreshComplete(10);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load-more steps the page back, so the next one asks for the same
                        // page.
                        if (!isRefresh) {
                            // Example: from page 1, load-more moves to 2, the call fails, page
                            // returns to 1, and the next load-more requests "2" again. A refresh
                            // needs no rollback since it always starts from 1.
                            page -= 1;
                        }
                        // The indicator is closed on failure as well, using the same fixed 10 as
                        // onComplete.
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
