package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (no registry serves that
 * library): the two calls the app's listeners make on the layout they are given.
 */
public interface RefreshLayout {

    /**
     * Ends the refresh started by a pull down.
     */
    void finishRefresh();

    /**
     * Ends the load started by a pull up; further pulls up load nothing until the next refresh.
     */
    void finishLoadMoreWithNoMoreData();
}
