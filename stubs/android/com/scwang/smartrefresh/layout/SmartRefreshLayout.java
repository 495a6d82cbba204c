// Stand-in for the SmartRefreshLayout library (1.0 API): a layout around one scrolling child with pull-to-refresh and pull-up load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The first child is the content. Pulling it down from its top (or up from its end, when a
 * load-more listener is set) by at least 60dp starts a refresh (or a load); a spinner shows at the
 * top (or bottom) until finishRefresh / finishLoadmore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int PULL_DP = 60;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean refreshing;
    private boolean loading;
    private ProgressBar progress;
    private float downY;
    private int pullDirection;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progress = new ProgressBar(getContext());
        progress.setVisibility(GONE);
        int size = Math.round(36 * getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    /** Starts a refresh unless one or a load is running; the refresh listener is called at once. */
    @Override
    public boolean autoRefresh() {
        if (refreshing || loading || refreshListener == null) {
            return false;
        }
        refreshing = true;
        showProgress(Gravity.TOP);
        refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public void finishRefresh(boolean success) {
        refreshing = false;
        showProgress(0);
    }

    @Override
    public void finishLoadmore() {
        loading = false;
        showProgress(0);
    }

    private void loadmore() {
        if (refreshing || loading || loadmoreListener == null) {
            return;
        }
        loading = true;
        showProgress(Gravity.BOTTOM);
        loadmoreListener.onLoadmore(this);
    }

    /** Shows the spinner at the top or bottom; 0 hides it. */
    private void showProgress(int verticalGravity) {
        if (progress == null) {
            return;
        }
        progress.setVisibility(verticalGravity == 0 ? GONE : VISIBLE);
        if (verticalGravity != 0) {
            ((LayoutParams) progress.getLayoutParams()).gravity = verticalGravity | Gravity.CENTER_HORIZONTAL;
            progress.bringToFront();
            progress.requestLayout();
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Follows a gesture and decides once whether it pulls down (1), up (-1) or neither (0). */
    private boolean track(MotionEvent e) {
        View content = content();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            pullDirection = 0;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection == 0 && content != null) {
            float dy = e.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dy > slop && refreshListener != null && !content.canScrollVertically(-1)) {
                pullDirection = 1;
            } else if (dy < -slop && loadmoreListener != null && !content.canScrollVertically(1)) {
                pullDirection = -1;
            }
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!track(e)) {
            return true;
        }
        View content = content();
        float dy = (e.getY() - downY) / 2;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(pullDirection > 0 ? Math.max(0, dy) : Math.min(0, dy));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                boolean far = Math.abs(dy) >= PULL_DP * getResources().getDisplayMetrics().density;
                if (e.getActionMasked() == MotionEvent.ACTION_UP && far && dy * pullDirection > 0) {
                    if (pullDirection > 0) {
                        autoRefresh();
                    } else {
                        loadmore();
                    }
                }
                pullDirection = 0;
                break;
        }
        return true;
    }
}
