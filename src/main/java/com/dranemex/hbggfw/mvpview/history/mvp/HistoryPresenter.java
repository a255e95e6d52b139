/*
 * Connects the history screen to HistoryModel. It issues list and delete requests with a wait
 * dialog created from the context, parses the JSON reply into beans and passes them to the
 * attached HistoryView. The list setup and response handling are forwarded straight to the model.
 */
package com.dranemex.hbggfw.mvpview.history.mvp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.dranemex.hbggfw.base.BasePresenter;
import com.dranemex.hbggfw.beans.responsebeans.DeleteCollectBean;
import com.dranemex.hbggfw.beans.responsebeans.HistoryListBean;
import com.dranemex.hbggfw.mvpview.history.adapter.HistoryRvAdapter;
import com.dranemex.hbggfw.utils.JsonUtil;
import com.dranemex.hbggfw.utils.NetWaitUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

public class HistoryPresenter extends BasePresenter<HistoryView> {
    private HistoryModel model = new HistoryModel();

    public void postHistoryList(String token, int pageNo, Context mContext) {
        model.postHistoryList(token, pageNo, new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // On failure a toast is shown, and the view, if still attached, rolls back its
                // paging state.
                ToastUtils.getInstance().showToast("请求错误");
                if (getView() != null) {
                    getView().onHistoryListError();
                }
            }

            @Override
            public void onSuccess(String str) {
                HistoryListBean bean = JsonUtil.jsonToBean(str, HistoryListBean.class);
                // A reply that cannot be parsed yields an empty bean instead of null; otherwise
                // the string is parsed a second time.
                bean = bean == null ? new HistoryListBean() : JsonUtil.jsonToBean(str, HistoryListBean.class);
                getView().onHistoryList(bean);
            }
        });
    }

    public void postDeleteHistory(String token,String guids,Context mContext){
        model.postDeleteHistory(token, guids, new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext), true, true) {
            @Override
            public void onError(ApiException e) {
                // Delete failures only show a toast; the view is not told, so the selection stays
                // as it was.
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
            }

            @Override
            public void onSuccess(String str) {
                DeleteCollectBean bean = JsonUtil.jsonToBean(str, DeleteCollectBean.class);
                bean = bean==null ? new DeleteCollectBean():JsonUtil.jsonToBean(str, DeleteCollectBean.class);
                getView().onDeleteHistory(bean);
            }
        });
    }

    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView){
        model.setRecyclerView(refreshLayout,mContext,recyclerView);
    }

    public void handleHistoryList(HistoryListBean bean, boolean reFresh, int pageNo, RefreshLayout refreshLayout, HistoryRvAdapter adapter, RecyclerView recyclerView){
        model.handleHistoryList(bean, reFresh, pageNo, refreshLayout, adapter, recyclerView);
    }
}
