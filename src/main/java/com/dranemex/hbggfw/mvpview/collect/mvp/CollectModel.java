/*
 * Holds the network requests and list handling for the collection screen, with no state of its
 * own. postCollectList asks the server for one page, and postDeleteCollect sends guids for
 * deletion; both hand the raw reply to the given callback. setRecyclerView makes the context the
 * refresh and load-more listener and gives the list a vertical layout. handleCollectList later
 * applies a parsed page to the adapter and stops the refresh indicators.
 */
package com.dranemex.hbggfw.mvpview.collect.mvp;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.beans.responsebeans.CollectListBean;
import com.dranemex.hbggfw.mvpview.collect.adapter.CollectionRvAdapter;
import com.dranemex.hbggfw.utils.ToastUtils;

public class CollectModel {
    /**
     * index is sent as currentPage, and the page size comes from Constant.
     */
    public void postCollectList(String token, int index, ProgressDialogCallBack callBack) {
        EasyHttp.post("mobile/a/collection/list")
                .params("token", token)
                .params("currentPage", String.valueOf(index))
                .params("pageSize", Constant.REQUEST_PAGESIZE)
                .execute(callBack);
    }

    /**
     * guids goes to the server as one string parameter, exactly as passed.
     */
    public void postDeleteCollect(String token, String guids, ProgressDialogCallBack callBack) {
        EasyHttp.post("mobile/a/collection/deleteMany")
                .params("token", token)
                .params("guids", guids)
                .execute(callBack);
    }

    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView) {
        // The casts below throw unless the context implements both OnRefreshListener and
        // OnLoadMoreListener.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener((OnRefreshListener) mContext);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void handleCollectList(CollectListBean data, boolean reFresh, int index, RefreshLayout refreshLayout, CollectionRvAdapter collectionRvAdapter, RecyclerView recyclerView) {
        if (data.getCode().equals(Constant.REQUEST_SUCCESS))
            if (!reFresh && index > data.getTotalPage()) {
                refreshLayout.finishLoadMore(0, true, true);
                return;
            } else {
                // A non-empty page goes to the adapter, and a refresh also scrolls back to the
                // top.
                if (data.getData().size() != 0) {
                    collectionRvAdapter.setData(data.getData(), reFresh);
                    collectionRvAdapter.notifyDataSetChanged();
                    if (reFresh) recyclerView.smoothScrollToPosition(0);
                } else {
                    // An empty page is still passed on, so a refresh clears the old rows while
                    // load-more adds nothing.
                    ToastUtils.getInstance().showToast("没有数据");
                    collectionRvAdapter.setData(data.getData(), reFresh);
                    collectionRvAdapter.notifyDataSetChanged();
                }
            }
        else ToastUtils.getInstance().showToast(data.getMsg());
        // Both indicators are stopped on every path except the early return, so whichever one is
        // running ends.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
