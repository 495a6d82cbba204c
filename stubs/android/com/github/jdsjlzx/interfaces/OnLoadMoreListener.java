// Stand-in for the LRecyclerView library: listener called when the list reaches its end.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
