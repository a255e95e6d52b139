// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout.api), not served by
// any registry here: what the app's screens and models call on their pull-to-refresh view.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    /** Starts a refresh; the refresh listener hears it on the main looper. False if one is already running. */
    boolean autoRefresh();

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Ends the load after delayed ms; noMoreData stops further pull-ups until the next refresh. */
    RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData);

    /** Sets or clears the "no more data" state that finishLoadMore(.., .., true) leaves. */
    RefreshLayout setNoMoreData(boolean noMoreData);
}
