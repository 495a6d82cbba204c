/*
 * Shows the user's exchange history as a paged list that can be pulled to refresh and loads more
 * at the end. The first time the user sees the fragment, onFirstUserVisible sets up the list,
 * adapter and listeners and then starts a refresh. Both listeners call exchange_h, which shares
 * the page counter with them. A response replaces the rows on refresh or appends them on load
 * more. Success and failure both end the list's loading state. The three view fields are assigned
 * by HistoryFragment_ViewBinding.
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
import com.alvebex.hongtaistaff.adapter.HistoryAdapter;
import com.alvebex.hongtaistaff.base.BaseLazyFragment;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.bean.ExchangeHistoryBean;

import java.util.List;

public class HistoryFragment extends BaseLazyFragment {

    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.tv_empty_info)
    TextView tvEmptyInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    private int orderType;
    private HistoryAdapter<ExchangeHistoryBean> historyAdapter;
    /**
     * Wraps historyAdapter so the LRecyclerView can manage its own header and footer around the
     * rows, and item clicks are registered on this wrapper rather than on historyAdapter.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order_manage;
    }

    @Override
    protected void onFirstUserVisible() {
        // All list setup happens here, so it runs only on the first visibility, and the adapters
        // exist only from this point on.
        recyclerView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
        historyAdapter = new HistoryAdapter<>(fragmentActivity);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(historyAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(fragmentActivity)
                .setHeight(R.dimen.recycler_view_divide_line_height_1)
                .setPadding(R.dimen.recycler_view_divide_line_height_1)
                .setColorResource(R.color.dividingLineColor)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setLoadMoreEnabled(true);

        // A pull-down re-requests from page 1, and reaching the end requests the next page; both
        // go through exchange_h, which keeps the page counter consistent.
        recyclerView.setOnRefreshListener(
                new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        exchange_h(true);
                    }
                });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                exchange_h(false);
            }
        });
        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewHint(getString(R.string.loading), getString(R.string.no_more), getString(R.string.poor_network));
        // Starts the first load through the refresh listener, so the adapter and listeners must be
        // set before this call.
        recyclerView.refresh();
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    /**
     * Nothing reloads when the fragment becomes visible again, so after the first load the list
     * only changes on pull or scroll.
     */
    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents(View view) {

    }
    /**
     * Number of the last page requested, counting from 1, and shared by refresh, load-more and the
     * error path.
     */
    int page =1;
    /**
     * Moves the page counter first, then requests that page for the current user, and the
     * subscriber applies the result to historyAdapter according to isRefresh.
     */
    private void exchange_h(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            // With pages 1 and 2 already shown, page is 2, so this load asks for page 3.
            page++;
        }
        // The page goes to the service as text, together with the user id and open id held by App.
        getHttpService().exchange_h(App.get().getUid(),App.get().getOpen_id(),page + "").compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<List<ExchangeHistoryBean>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<ExchangeHistoryBean>> model) {
                        if (isRefresh) {
                            // A refresh clears the old rows before setting the new list, so
                            // earlier pages are dropped rather than mixed in.
                            historyAdapter.clear();
                            historyAdapter.setDataList(model.getData());
                        } else {
                            // Load-more appends, so the order of rows follows the order in which
                            // the pages arrive.
                            historyAdapter.addAll(model.getData());

                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Ends the header or footer loading state once the response has been
                        // applied.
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
                        // Called here as well, so a failed request still ends the loading state
                        // and the user can retry.
                        recyclerView.refreshComplete(10);
                    }
                });
    }
    private void requestMore() {
    }

    @Override
    protected void destroyViewAndThing() {

    }
}
