/*
 * Shows a paged, pull-to-refresh message list whose source depends on App's home type. Type 0
 * loads personal messages with checkboxes that can be deleted in bulk. Any other type loads system
 * notices, which open SysInfoActivity when tapped. Both loaders share the page counter and the
 * single adapter, and both decide between replacing and appending rows in the same way. The
 * refresh and load-more listeners are attached when the fragment is first shown, and delete
 * collects the rows flagged through their checkboxes from list, then triggers an automatic refresh
 * once the delete succeeds.
 */
package com.alvebex.hongtaistaff.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvebex.hongtaistaff.App;
import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.activity.mer.SysInfoActivity;
import com.alvebex.hongtaistaff.base.BaseHolder;
import com.alvebex.hongtaistaff.base.BaseLazyFragment;
import com.alvebex.hongtaistaff.base.BaseListViewAdapter;
import com.alvebex.hongtaistaff.base.BaseSubscriber;
import com.alvebex.hongtaistaff.bean.BasicModel;
import com.alvebex.hongtaistaff.bean.MessageBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseLazyFragment {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.list_message)
    ListView listMessage;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;

    /**
     * Page last requested by either loader: it is reset to 1 on refresh and stepped on load-more.
     * For example, pages 1 and 2 load, then a failed load-more for page 3 steps it back to 2.
     */
    int page = 1;
    /**
     * Created by the first successful load and replaced on each successful refresh; while it is
     * null, a load-more is treated as a refresh.
     */
    MessageAdapter messageAdapter;
    /**
     * Personal messages whose del flags the row checkboxes set and delete reads; only getMessage
     * fills it, so it stays empty for system notices.
     */
    List<MessageBean> list = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_message;
    }

    @Override
    protected void onFirstUserVisible() {
        // Home type 0 means personal messages; any other value means system notices, and only that
        // mode gets the item click handler.
        if (App.getAppContext().getHomeType() == 0) {
            getMessage(true);
        } else {
            getSysList(true);
            listMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the adapter's current rows directly, and the row id is
                    // sent as a string extra under the key id.
                    startActivity(new Intent(getContext(), SysInfoActivity.class).putExtra("id", "" + messageAdapter.dataSets.get(position).getId()));
                }
            });
        }

        // Both listeners re-check the home type each time they fire, so the loader follows the
        // current type rather than the one seen at setup.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (App.getAppContext().getHomeType() == 0) {
                    getMessage(true);

                } else {
                    getSysList(true);
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (App.getAppContext().getHomeType() == 0) {
                    getMessage(false);
                } else {
                    getSysList(false);
                }
            }
        });
    }

    @Override
    protected void destroyViewAndThing() {

    }

    @Override
    protected void initViewsAndEvents(View view) {
        // The edit button drives delete, which only works on personal messages, so the button is
        // hidden for any other home type.
        if (App.getAppContext().getHomeType() != 0) {
            tvEdit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }


    /**
     * Loads one page of personal messages. With isRefresh true it replaces the rows with page 1.
     * With false it appends the next page; before any refresh has succeeded there is no adapter
     * yet, and it loads page 1 as a refresh does.
     */
    public void getMessage(boolean isRefresh) {
        // A load-more before any adapter exists falls back to page 1, so the first page is never
        // skipped.
        if (isRefresh || messageAdapter == null) {
            page = 1;
        } else {
            page++;
        }
        // This endpoint takes the page last and as a string.
        getHttpService().message(App.get().getUid(), App.get().getOpen_id(), page + "")
                .compose(this.<BasicModel<List<MessageBean>>>apply())
                .subscribe(new BaseSubscriber<BasicModel<List<MessageBean>>>() {
                    @Override
                    protected void onDoNext(final BasicModel<List<MessageBean>> model) {
                        // A refresh builds a new adapter over the returned rows and points list at
                        // them, so checkbox flags and delete act on the freshly loaded data.
                        if (isRefresh || messageAdapter == null) {
                            list.clear();
                            list = model.getData();
                            messageAdapter = new MessageAdapter(model.getData());
                            listMessage.setAdapter(messageAdapter);
                        } else {
                            list.addAll(model.getData());
                            messageAdapter.dataSets.addAll(model.getData());
                            messageAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onResultError(String code, String message) {
                        super.onResultError(code, message);
                        // Only a failed refresh empties the screen; a failed load-more keeps the
                        // rows already shown.
                        if (isRefresh) {
                            list.clear();
                            if (messageAdapter != null && messageAdapter.dataSets != null) {
                                messageAdapter.dataSets.clear();
                                messageAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Refresh results close the pull header as successful, and load-more
                        // results close the footer.
                        if (isRefresh) {
                            refreshLayout.finishRefresh(true);
                        } else {
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The stream never completes, so the spinner ends here. A failed load-more
                        // steps the page back, so the next one asks for the same page.
                        if (isRefresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            page--;
                            refreshLayout.finishLoadmore();
                        }
                    }
                });

    }

    private void getSysList(boolean isRefresh) {
        // Same page rule as getMessage, applied to the shared counter for system notices.
        if (isRefresh || messageAdapter == null) {
            page = 1;
        } else {
            page++;
        }
        // Unlike message, this endpoint takes the page first and as an int.
        getHttpService().sys_list(page, App.get().getUid(), App.get().getOpen_id())
                .compose(this.<BasicModel<List<MessageBean>>>apply())
                .subscribe(new BaseSubscriber<BasicModel<List<MessageBean>>>() {
                    @Override
                    protected void onDoNext(final BasicModel<List<MessageBean>> model) {
                        // System notices never touch list, so rows here carry no delete selection.
                        if (isRefresh || messageAdapter == null) {
                            messageAdapter = new MessageAdapter(model.getData());
                            listMessage.setAdapter(messageAdapter);
                        } else {
                            messageAdapter.dataSets.addAll(model.getData());
                            messageAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onResultError(String code, String message) {
                        super.onResultError(code, message);
                        // A failed refresh clears the shown notices; with no adapter yet there is
                        // nothing to clear.
                        if (isRefresh && messageAdapter != null) {
                            messageAdapter.dataSets.clear();
                            messageAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (isRefresh) {
                            refreshLayout.finishRefresh(true);
                        } else {
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The stream never completes, so the spinner ends here. A failed load-more
                        // steps the page back, so the next one asks for the same page.
                        if (isRefresh) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            page--;
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
    }

    @OnClick({R.id.tv_edit})
    public void onViewClicked(View view) {
        // Only the edit button is routed here, and it deletes the checked messages at once without
        // a confirmation step.
        switch (view.getId()) {
            case R.id.tv_edit:
                delete();
                break;
        }
    }

    /**
     * Joins the ids of rows flagged del into a comma list and asks the server to delete them. For
     * example, flagged ids 3 and 7 build ",3,7", which is trimmed to "3,7".
     */
    private void delete() {
        String ids = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isDel()) {
                ids += "," + list.get(i).getId();
            }
        }
        // With nothing flagged, no request is sent.
        if (ids.equals("")) {
            return;
        }
        if (ids.startsWith(",")) {
            ids = ids.substring(1);
        }
        getHttpService().del_message(App.get().getUid(), App.get().getOpen_id(), ids)
                .compose(this.<BasicModel>apply())
                .subscribe(new BaseSubscriber<BasicModel>() {
                    @Override
                    protected void onDoNext(final BasicModel model) {
                        // autoRefresh fires the refresh listener, which reloads page 1 and so
                        // drops the deleted rows.
                        refreshLayout.autoRefresh();
                    }
                });
    }


    /**
     * One adapter class serves both list modes; its holder picks a layout from the home type.
     */
    private class MessageAdapter extends BaseListViewAdapter<MessageBean> {

        public MessageAdapter(List<MessageBean> dataSets) {
            super(dataSets);
        }

        @Override
        public BaseHolder getNormalBaseHolder() {
            return new BaseHolder<MessageBean>() {

                TextView textView, tv_time, tv_order_time, tv_order_address, tv_title, tv_date;
                ImageView img_check;

                @Override
                public View initHolderView() {
                    View view = null;
                    // The views found here must match the branch taken in refreshHolderView, since
                    // each branch only sets the fields of its own layout.
                    if (App.getAppContext().getHomeType() == 0) {
                        view = View.inflate(fragmentActivity, R.layout.item_message, null);
                        textView = view.findViewById(R.id.textView);
                        tv_order_time = view.findViewById(R.id.tv_order_time);
                        tv_order_address = view.findViewById(R.id.tv_order_address);
                        tv_time = view.findViewById(R.id.tv_time);
                        img_check = view.findViewById(R.id.img_check);
                    } else {
                        view = View.inflate(fragmentActivity, R.layout.item_message_or_news, null);
                        tv_title = view.findViewById(R.id.tv_title);
                        tv_date = view.findViewById(R.id.tv_date);
                    }
                    return view;
                }

                @Override
                public void refreshHolderView(final MessageBean holderData) {
                    if (App.getAppContext().getHomeType() == 0) {
                        textView.setText(holderData.getTitle());
                        tv_order_time.setText(holderData.getContent());
                        tv_time.setText(holderData.getCreate_time());
                        // The checkbox state is restored from the row's del flag each time the row
                        // is bound.
                        img_check.setSelected(holderData.isDel());
                        img_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Toggling copies the new state into every entry of list with the
                                // same id, which is where delete reads it.
                                v.setSelected(!v.isSelected());
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getId() == holderData.getId()) {
                                        list.get(i).setDel(v.isSelected());
                                    }
                                }
                            }
                        });
                    } else {
                        tv_title.setText(holderData.getTitle());
                        // The date is shown after a fixed label prefix.
                        tv_date.setText("发布时间：" + holderData.getCreate_time());
                    }
                }
            };
        }
    }
}
