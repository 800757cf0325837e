// Stand-in for SmartRefreshLayout 1.0.x: the RefreshLayout interface handed to the listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setLoadmoreFinished(boolean finished);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
