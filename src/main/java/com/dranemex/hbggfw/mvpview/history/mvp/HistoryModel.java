/*
 * Sends the history list and bulk-delete requests over EasyHttp, prepares the refresh layout and
 * list, and applies a list response to the adapter. HistoryPresenter calls each method unchanged.
 * The request methods hand their outcome to the given callback. handleHistoryList decides whether
 * a page replaces or extends the rows, then stops the refresh and load-more indicators.
 */
package com.dranemex.hbggfw.mvpview.history.mvp;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.beans.responsebeans.HistoryListBean;
import com.dranemex.hbggfw.mvpview.history.adapter.HistoryRvAdapter;
import com.dranemex.hbggfw.utils.ToastUtils;

public class HistoryModel {
    /**
     * Pages are numbered from 1, with the fixed page size from Constant.
     */
    public void postHistoryList(String token,int currentPage,ProgressDialogCallBack callBack){
        EasyHttp.post("mobile/a/history/list")
                .params("token", token)
                .params("currentPage", String.valueOf(currentPage))
                .params("pageSize", Constant.REQUEST_PAGESIZE)
                .execute(callBack);
    }
    /**
     * guids is one comma-separated string, as built by the activity.
     */
    public void postDeleteHistory(String token,String guids,ProgressDialogCallBack callBack){
        EasyHttp.post("mobile/a/history/deleteMany")
                .params("token", token)
                .params("guids", guids)
                .execute(callBack);
    }

    /**
     * The casts require mContext to implement both refresh listeners, as HistoryActivity does.
     */
    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView){
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener((OnRefreshListener) mContext);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);   //为rv设置layoutManager
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void handleHistoryList(HistoryListBean bean, boolean reFresh, int pageNo, RefreshLayout refreshLayout, HistoryRvAdapter adapter, RecyclerView recyclerView){
        if (bean.getCode().equals(Constant.REQUEST_SUCCESS)) {
            // A load-more past the last page, e.g. page 4 of 3, marks no more data and returns
            // before the usual finish calls.
            if (!reFresh && pageNo > bean.getTotalPage()){
                refreshLayout.finishLoadMore(0, true, true); //没数据时直接关闭刷新 onLoadMore
                return;
            }
            if (bean.getData().size()!=0){
                adapter.setData(bean.getData(),reFresh);
                adapter.notifyDataSetChanged();
                if (reFresh) {recyclerView.smoothScrollToPosition(0);}
            } else{
                ToastUtils.getInstance().showToast("没有数据");
                adapter.setData(bean.getData(),reFresh);  //重新设置数据
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.getInstance().showToast(bean.getMsg());
        }
        // Both are called whatever the outcome, since either indicator may be running.
        refreshLayout.finishRefresh();  //停止刷新
        refreshLayout.finishLoadMore(); //停止加载更多
    }
}
