// Stand-in for the SmartRefreshLayout library (1.0 API): the refresh layout as its listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(boolean success);

    void finishLoadmore();

    boolean autoRefresh();
}
