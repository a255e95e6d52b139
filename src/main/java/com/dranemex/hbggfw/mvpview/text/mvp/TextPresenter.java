/*
 * Connects the text list screen to TextModel. Network calls are wrapped in ProgressDialogCallBack
 * instances built with a dialog from NetWaitUtil, and their string results are parsed with
 * JsonUtil before they reach the TextView interface. The other methods forward straight to the
 * model.
 */
package com.dranemex.hbggfw.mvpview.text.mvp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.dranemex.hbggfw.base.BasePresenter;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.beans.responsebeans.TextBean;
import com.dranemex.hbggfw.mvpview.text.activity.TextActivity;
import com.dranemex.hbggfw.mvpview.text.adapter.TextRvAdapter;
import com.dranemex.hbggfw.utils.JsonUtil;
import com.dranemex.hbggfw.utils.NetWaitUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

public class TextPresenter extends BasePresenter<TextView> {
    /**
     * One model per presenter; the model has no fields, so it keeps no state between calls.
     */
    private TextModel model = new TextModel();


    public void postTextList(int pageNo, int type, Context mContext) {
        model.postTextList(pageNo,type,new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext), true, true) {
            @Override
            public void onError(ApiException e) {
                // Calls the parent handler first, then shows a toast and notifies the view only if
                // one is still attached.
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
                if (getView() != null) {
                    getView().onTextListError();
                }
            }

            @Override
            public void onSuccess(String s) {
                // If jsonToBean returns null, an empty TextBean is passed instead, so onTextList
                // never receives null.
                TextBean textBean = JsonUtil.jsonToBean(s, TextBean.class);
                getView().onTextList(textBean != null ? textBean : new TextBean());
            }
        });
    }

    /**
     * Same callback pattern as the list request, but the result is parsed as a HistoryBean and an
     * error only shows a toast.
     */
    public void postCollect(String token, String ggGuid, String ggName, String date,String url, Context mContext) {
        model.postCollect(token,ggGuid,ggName,date,url,new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
            }

            @Override
            public void onSuccess(String s) {
                HistoryBean historyBean = JsonUtil.jsonToBean(s, HistoryBean.class);
                getView().onCollect(historyBean != null ? historyBean : new HistoryBean());
            }
        });
    }

    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView) {
        model.setRecyclerView(refreshLayout,mContext,recyclerView);
    }

    public void handleTextList(TextBean textBean, TextRvAdapter adapter, boolean reFresh, RecyclerView recyclerView, RefreshLayout refreshLayout) {
        model.handleTextList(textBean,adapter,reFresh,recyclerView,refreshLayout);
    }

    public void setType(Context mContext, LinearLayout llType, android.widget.TextView type) {
        // Passes itself so the popup's click handler can reach the current view through getView().
        model.setType(mContext,llType,type,this);
    }

    public void getPermissions(TextActivity textActivity, Context mContext, String url, String fileName) {
        model.getPermissions(textActivity,mContext,url,fileName);
    }
}
