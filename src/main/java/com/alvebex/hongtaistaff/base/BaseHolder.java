package com.alvebex.hongtaistaff.base;

import android.view.View;

/**
 * One list row: initHolderView() builds it once, refreshHolderView(T) fills it for each item.
 */
public abstract class BaseHolder<T> {

    private View rootView;

    /**
     * Builds the row on first use and tags it with this holder, so a recycled row finds it again.
     */
    public View getRootView() {
        if (rootView == null) {
            rootView = initHolderView();
            rootView.setTag(this);
        }
        return rootView;
    }

    public abstract View initHolderView();

    public abstract void refreshHolderView(T data);
}
