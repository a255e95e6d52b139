/*
 * Connects PolicyActivity and PolicyModel. It wraps each request in a progress-dialog callback,
 * parses the JSON reply into a bean and hands it to the attached view, and passes view-setup calls
 * to the model unchanged. The filter popups receive this presenter so their selections can reach
 * the view.
 */
package com.dranemex.hbggfw.mvpview.policy.mvp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.dranemex.hbggfw.base.BasePresenter;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.beans.responsebeans.PolicyBean;
import com.dranemex.hbggfw.mvpview.policy.adapter.PolicyRvAdapter;
import com.dranemex.hbggfw.utils.JsonUtil;
import com.dranemex.hbggfw.utils.NetWaitUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

public class PolicyPresenter extends BasePresenter<PolicyView> {
    private PolicyModel model = new PolicyModel();

    /**
     * Each call shows a new wait dialog built from the context; on error it shows a toast and
     * tells the view, so the view can roll back paging.
     */
    public void postPolicyList(int pageNo, int typeCode, int rankCode, Context mContext) {
        model.postPolicyList(pageNo, typeCode, rankCode, new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
                // The view may be detached by the time an error arrives, so it is checked first.
                if (getView() != null) {
                    getView().onPolicyListError();
                }

            }

            @Override
            public void onSuccess(String s) {
                // A reply that cannot be parsed becomes an empty PolicyBean rather than null; when
                // parsing succeeds the string is parsed twice.
                PolicyBean policyBean = JsonUtil.jsonToBean(s,PolicyBean.class) != null ? JsonUtil.jsonToBean(s,PolicyBean.class) : new PolicyBean();
                getView().onPolicyList(policyBean);
            }

        });
    }

    /**
     * Unlike the list request, errors here only show a toast and the view gets no callback.
     */
    public void postCollect(String token,String ggGuid,String ggName,String publishTime,String detailUrl,Context mContext) {
        model.postCollect(token,ggGuid,ggName,publishTime,detailUrl,new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext), true, true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");

            }

            @Override
            public void onSuccess(String s) {
                HistoryBean historyBean = JsonUtil.jsonToBean(s,HistoryBean.class) != null ? JsonUtil.jsonToBean(s,HistoryBean.class) : new HistoryBean();
                getView().onCollect(historyBean);
            }
        });
    }

    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView) {
        model.setRecyclerView(refreshLayout, mContext, recyclerView);
    }

    public void handlePolicyList(PolicyBean bean, PolicyRvAdapter adapter, boolean reFresh, RecyclerView recyclerView, RefreshLayout refreshLayout) {
        model.handlePolicyList(bean, adapter, reFresh, recyclerView, refreshLayout);
    }

    /**
     * Passes itself so the popup's selection can be delivered through getView.
     */
    public void setType(Context mContext, LinearLayout llType, TextView type) {
        model.setType(mContext, llType, type,this);
    }

    public void setRank(Context mContext, LinearLayout llType, TextView rank) {
        model.setRank(mContext, llType, rank,this);
    }
}
