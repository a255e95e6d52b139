/*
 * Connects GuideView to GuideModel: it creates the model and turns each HTTP string response into
 * a bean with JsonUtil before passing it to the view. Each request shows a progress dialog built
 * from the given context. A failed list request is reported to the view so it can undo its page
 * counter, while a failed save only shows a toast. Layout setup and list handling are forwarded to
 * the model unchanged.
 */
package com.dranemex.hbggfw.mvpview.guide.mvp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.dranemex.hbggfw.base.BasePresenter;
import com.dranemex.hbggfw.beans.responsebeans.GuideBean;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.mvpview.guide.adapter.GuideRvAdapter;
import com.dranemex.hbggfw.utils.JsonUtil;
import com.dranemex.hbggfw.utils.NetWaitUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

public class GuidePresenter extends BasePresenter<GuideView> {
    private GuideModel model;

    public GuidePresenter() {
        model = new GuideModel();
    }

    public void postGuideList(int pageNo, int typeCode, Context mContext) {
        model.postGuideList(pageNo, new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext), true, true) {
            @Override
            public void onError(ApiException e) {
                // The base callback's own error handling runs before the toast.
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
                // The view may already be detached when the response arrives, so it is checked
                // before use.
                if (getView() != null) {
                    getView().onGuideListError();
                }
            }

            @Override
            public void onSuccess(String o) {
                // If parsing yields null, an empty GuideBean is passed instead, so onGuideList is
                // never called with null.
                GuideBean bean = JsonUtil.jsonToBean(o, GuideBean.class);
                getView().onGuideList(bean != null ? bean : new GuideBean());
            }
        });
    }
    public void postCollect(String token, String guid, String name, String date, String url, Context mContext) {
        model.postCollect(token,guid, name, date, url,new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
            }
            @Override
            public void onSuccess(String o) {
                HistoryBean bean = JsonUtil.jsonToBean(o, HistoryBean.class);
                // The same null fallback applies here, with an empty HistoryBean.
                getView().onCollect(bean != null ? bean : new HistoryBean());
            }
        });
    }
    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView) {
        model.setRecyclerView(refreshLayout, mContext, recyclerView);
    }

    public void handleGuideList(GuideBean bean, GuideRvAdapter adapter, boolean reFresh, RecyclerView recyclerView, RefreshLayout refreshLayout) {
        model.handleGuideList(bean, adapter, reFresh, recyclerView, refreshLayout);
    }
}
