/*
 * Shows a pull-to-refresh list of system messages and opens a message's detail screen when a row
 * is tapped. initView inflates the layout and binds the view fields, and initData then wires the
 * RecyclerView, its adapters and its listeners. Both listeners go through getSysList: a pull
 * passes true and a load-more passes false, and they share the page counter. A tapped row's id is
 * passed on to SysInfoActivity.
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
import com.alvebex.hongtaistaff.adapter.SystemMessageAdapter;
import com.alvebex.hongtaistaff.base.BaseActivity;
import com.alvebex.hongtaistaff.bean.SysListBean;

public class SystemMessageActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.tv_empty_info)
    TextView tvEmptyInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private SystemMessageAdapter systemMessageAdapter;

    /**
     * Page counter. getSysList resets it to 1 on a pull-to-refresh, and load-more leaves it
     * unchanged.
     */
    int page = 1;

    @Override
    public View initView() {
        // The fields are bound against this freshly inflated view, not the window, so they are set
        // before initData runs.
        View view = View.inflate(App.getContext(), R.layout.activity_system_message, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        systemMessageAdapter = new SystemMessageAdapter(this);
        // The LRecyclerViewAdapter wraps the message adapter, so the list widget can add its
        // refresh header and load-more footer around the real rows.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(systemMessageAdapter);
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
        // Load-more is on, so scrolling to the end fires the OnLoadMoreListener below.
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getSysList(true);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getSysList(false);
            }
        });
        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewHint(getString(R.string.loading), getString(R.string.no_more), getString(R.string.poor_network));
        // Starts a refresh as soon as the screen opens. The refresh and load-more listeners are
        // already set above.
        recyclerView.refresh();
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes the message adapter's own data list. Each item is
                // cast to SysListBean.
                SysListBean sysListBean = (SysListBean) systemMessageAdapter.getDataList().get(position);
                // The "" + prefix turns the id into a String, so SysInfoActivity gets the "id"
                // extra as a string.
                startActivity(new Intent(SystemMessageActivity.this, SysInfoActivity.class).putExtra("id", "" + sysListBean.getId()));
            }
        });
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.system_message);
    }

    private void getSysList(boolean isPull) {
        // Only a pull-to-refresh (isPull true) goes back to the first page.
        if (isPull) {
            page = 1;
        }
    }
}
