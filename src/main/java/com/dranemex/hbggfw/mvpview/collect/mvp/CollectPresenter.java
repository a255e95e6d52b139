/*
 * Connects CollectView to CollectModel. Each request shows a progress dialog through
 * ProgressDialogCallBack, parses the JSON reply into a bean and passes it to the view only while a
 * view is attached. A failed parse gives an empty bean instead of null. A failed list request
 * shows a toast and tells the view; a failed delete only shows the toast. setRecyclerView and
 * handleCollectList pass straight through to the model.
 */
package com.dranemex.hbggfw.mvpview.collect.mvp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.dranemex.hbggfw.base.BasePresenter;
import com.dranemex.hbggfw.beans.responsebeans.CollectListBean;
import com.dranemex.hbggfw.beans.responsebeans.DeleteCollectBean;
import com.dranemex.hbggfw.mvpview.collect.adapter.CollectionRvAdapter;
import com.dranemex.hbggfw.utils.JsonUtil;
import com.dranemex.hbggfw.utils.NetWaitUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

public class CollectPresenter extends BasePresenter<CollectView> {
    private CollectModel model;

    public CollectPresenter() {
        this.model = new CollectModel();
    }

    public void postCollectList(String token, int index, Context mContext) {
        model.postCollectList(token, index, new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext), true, true) {
            @Override
            public void onError(ApiException e) {
                // Runs the base callback's error handling first, then shows the toast and notifies
                // the view.
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
                // A null view means it has been detached, so the result is dropped.
                if (getView() != null) {
                    getView().onCollectListError();
                }
            }

            @Override
            public void onSuccess(String s) {
                CollectListBean bean = JsonUtil.jsonToBean(s, CollectListBean.class);
                if (getView() != null) {
                    // The view never receives null, even when the reply cannot be parsed.
                    getView().onCollectList(bean != null ? bean : new CollectListBean());
                }
            }
        });
    }

    public void postDeleteCollect(String token, String guids, Context mContext) {
        model.postDeleteCollect(token, guids, new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Delete failures go no further than this toast; the view gets no callback.
                ToastUtils.getInstance().showToast("请求错误");
            }

            @Override
            public void onSuccess(String s) {
                DeleteCollectBean data = JsonUtil.jsonToBean(s, DeleteCollectBean.class);
                if (getView() != null) {
                    getView().onDeleteCollect(data != null ? data : new DeleteCollectBean());
                }
            }
        });
    }

    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView) {
        model.setRecyclerView(refreshLayout, mContext, recyclerView);
    }

    public void handleCollectList(CollectListBean data, boolean reFresh, int index, RefreshLayout refreshLayout, CollectionRvAdapter collectionRvAdapter, RecyclerView recyclerView) {
        model.handleCollectList(data, reFresh, index, refreshLayout, collectionRvAdapter, recyclerView);
    }
}
