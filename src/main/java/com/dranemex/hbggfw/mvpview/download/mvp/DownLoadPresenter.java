/*
 * Sits between DownLoadActivity and DownLoadModel. The screen's list and permission calls pass
 * straight to the model. For the two network calls, the presenter supplies callbacks that show a
 * wait dialog, toast on failure, parse the JSON reply into a bean, and report to the view.
 */
package com.dranemex.hbggfw.mvpview.download.mvp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.dranemex.hbggfw.base.BasePresenter;
import com.dranemex.hbggfw.beans.responsebeans.DownLoadBean;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.mvpview.download.activity.DownLoadActivity;
import com.dranemex.hbggfw.mvpview.download.adapter.DownLoadRvAdapter;
import com.dranemex.hbggfw.utils.JsonUtil;
import com.dranemex.hbggfw.utils.NetWaitUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

public class DownLoadPresenter extends BasePresenter<DownLoadView> {
    private DownLoadModel model = new DownLoadModel();

    public void postDownLoadList(int pageNo, int typeCode, Context mContext) {
        model.postDownLoadList(pageNo, new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
                // The view may have detached before the reply arrives, so every callback checks it
                // first.
                if (getView() != null) {
                    getView().onDownLoadListError();
                }
            }

            @Override
            public void onSuccess(String s) {
                // If parsing returns null, an empty bean is passed on instead, so the view never
                // receives null.
                DownLoadBean bean = JsonUtil.jsonToBean(s, DownLoadBean.class) != null ? JsonUtil.jsonToBean(s, DownLoadBean.class) : new DownLoadBean();
                if (getView() != null) {
                    getView().onDownLoadList(bean);
                }
            }
        });
    }

    public void postCollect(String userToken, String guid, String downloadTitle, String publishTime, String detailUrl, Context mContext) {
        // A failed collect only shows a toast; the view is told only on success.
        model.postCollect(userToken, guid, downloadTitle, publishTime, detailUrl, new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
            }

            @Override
            public void onSuccess(String s) {
                HistoryBean bean = JsonUtil.jsonToBean(s,HistoryBean.class) != null ? JsonUtil.jsonToBean(s,HistoryBean.class):new HistoryBean();
                if (getView() != null) {
                    getView().onCollect(bean);
                }
            }
        });
    }

    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView) {
        model.setRecyclerView(refreshLayout,mContext,recyclerView);
    }

    public void handleDownLoadList(DownLoadBean bean, DownLoadRvAdapter adapter, boolean reFresh, RecyclerView recyclerView, RefreshLayout refreshLayout) {
        model.handleDownLoadList(bean,adapter,reFresh,recyclerView,refreshLayout);
    }

    public void getPermissions(DownLoadActivity downLoadActivity, Context mContext, String url, String fuJianName) {
        model.getPermissions(downLoadActivity,mContext,url,fuJianName);
    }

}
