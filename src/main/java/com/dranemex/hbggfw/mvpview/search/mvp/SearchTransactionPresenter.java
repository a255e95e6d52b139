/*
 * Passes search-screen work to a SearchTransactionModel and turns network results into calls on
 * the attached SearchTransactionView. Each request shows a progress dialog created from the
 * caller's context. A null parse result is replaced with an empty bean, so the view never receives
 * null. The filter and collect helpers pass this presenter to the model so the model can reach the
 * view through it.
 */
package com.dranemex.hbggfw.mvpview.search.mvp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.dranemex.hbggfw.base.BasePresenter;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.beans.responsebeans.TransactionListBean;
import com.dranemex.hbggfw.mvpview.transactionlist.adapter.TransactionListRvAdapter;
import com.dranemex.hbggfw.utils.JsonUtil;
import com.dranemex.hbggfw.utils.NetWaitUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

public class SearchTransactionPresenter extends BasePresenter<SearchTransactionView> {
    /**
     * One model per presenter, created with it; every method below delegates to this same
     * instance.
     */
    private SearchTransactionModel model = new SearchTransactionModel();

    public void postTransactionList(int pageNo, int businessCode, int messageCode, EditText edtSearch, final Context mContext) {
        // The dialog is created anew for each request from mContext, so the context must be one
        // that can show dialogs.
        model.postTransactionList(pageNo, businessCode, messageCode, edtSearch, new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext), true, true) {
            @Override
            public void onError(ApiException e) {
                // super.onError runs first so the base callback can do its own error handling
                // before the toast and view notice.
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
                // getView may be null once the view has detached; the result is then dropped
                // without error.
                if (getView() != null) {
                    getView().onTransactionListError();
                }
            }

            @Override
            public void onSuccess(String s) {
                // If the JSON cannot be mapped, a blank TransactionListBean is sent instead of
                // null, so onTransactionList can always read the bean.
                TransactionListBean bean = JsonUtil.jsonToBean(s, TransactionListBean.class);
                if (getView() != null) {
                    getView().onTransactionList(bean != null ? bean : new TransactionListBean());
                }
            }
        });
    }

    public void postCollect(String token, String guid, String name, String date, String url, final Context mContext) {
        model.postCollect(token, guid, name, date, url, new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext), true, true) {
            @Override
            public void onError(ApiException e) {
                // A failed collect only shows a toast; unlike the list request, the view is not
                // told of the error.
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
            }

            @Override
            public void onSuccess(String s) {
                // The collect response is read as a HistoryBean and, as with the list, an empty
                // one stands in for a failed parse.
                HistoryBean bean = JsonUtil.jsonToBean(s, HistoryBean.class);
                if (getView() != null) {
                    getView().onCollect(bean != null ? bean : new HistoryBean());
                }
            }
        });
    }

    /**
     * Pure delegation; the model gets the two codes and both text views and decides what they
     * show.
     */
    public void setBusMsg(int businessCode, int messageCode, TextView tvBusiness, TextView tvMessage) {
        model.setBusMsg(businessCode, messageCode, tvBusiness, tvMessage);
    }

    /**
     * This presenter is passed along so the model can report a choice back through getView; the
     * message picker below works the same way.
     */
    public void setBusiness(Context mContext, LinearLayout llBusiness, TextView tvBusiness, TextView tvMessage) {
        model.setBusiness(mContext, llBusiness, tvBusiness, tvMessage, this);
    }

    public void setMessage(Context mContext, LinearLayout llBusiness, TextView tvBusiness, TextView tvMessage) {
        model.setMessage(mContext, llBusiness, tvBusiness, tvMessage, this);
    }

    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView) {
        model.setRecyclerView(refreshLayout, mContext, recyclerView);
    }

    public void handleTransactionList(TransactionListBean bean, boolean reFresh, int pageNo, RefreshLayout refreshLayout,
                                      TransactionListRvAdapter adapter, RecyclerView recyclerView) {
        model.handleTransactionList(bean, reFresh, pageNo, refreshLayout, adapter, recyclerView);
    }

    /**
     * The tapped row is given as the adapter plus position i, so the model can read that row's
     * data from the adapter.
     */
    public void collect(int businessCode, int messageCode, BaseQuickAdapter baseQuickAdapter, int i, Context mContext) {
        model.collect(businessCode, messageCode, baseQuickAdapter, i, mContext, this);
    }
}
