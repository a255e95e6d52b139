/*
 * Presenter for a transaction list screen: it forwards list and collect requests to a
 * TransactionModel and turns their JSON replies into beans for the attached TransactionView, while
 * the remaining methods hand view widgets straight to the same model. Each network call runs with
 * a progress dialog built from the passed Context. On success the reply string is parsed, an empty
 * bean is substituted when parsing yields null, and the result goes to onTransactionList or
 * onCollect. A failed list request shows an error toast and calls onTransactionListError so the
 * view can roll back its paging state. Several delegating methods also pass this presenter itself
 * to the model.
 */
package com.dranemex.hbggfw.mvpview.transaction.mvp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.dranemex.hbggfw.base.BasePresenter;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.beans.responsebeans.TransactionListBean;
import com.dranemex.hbggfw.mvpview.transaction.fragment.TransactionFragment;
import com.dranemex.hbggfw.mvpview.transactionlist.adapter.TransactionListRvAdapter;
import com.dranemex.hbggfw.utils.JsonUtil;
import com.dranemex.hbggfw.utils.NetWaitUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

public class TransactionPresenter extends BasePresenter<TransactionView > {
    /**
     * Single model instance shared by every method here, so any state it keeps lasts as long as
     * this presenter.
     */
    private TransactionModel model=new TransactionModel();

    public void postTransactionList(int pageNo,String dateCode,String sourceCode,int businessCode,int messageCode,final Context mContext){
        model.postTransactionList(pageNo, dateCode, sourceCode, businessCode, messageCode, new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext),true,true) {

            @Override
            public void onError(ApiException e) {
                // The base callback's error handling runs first, then the view is checked for null
                // so a missing view only skips the failure callback.
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
                if (getView() != null) {
                    getView().onTransactionListError();
                }
            }

            @Override
            public void onSuccess(String s) {
                // A null parse result is replaced by an empty TransactionListBean, so the view
                // gets a non-null bean even when the reply can't be parsed.
                TransactionListBean transactionListBean=JsonUtil.jsonToBean(s,TransactionListBean.class)==null?new TransactionListBean():JsonUtil.jsonToBean(s,TransactionListBean.class);
                getView().onTransactionList(transactionListBean);
            }
        } );
    }


    public void postCollect(String token, String guid, String name, String date, String url, final Context mContext) {
        model.postCollect(token, guid, name, date, url, new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext),true,true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
            }

            @Override
            public void onSuccess(String s) {
               // Same null fallback as the list reply; the view then reads the code and message of
               // this HistoryBean.
               HistoryBean historyBean=JsonUtil.jsonToBean(s,HistoryBean.class)==null?new HistoryBean():JsonUtil.jsonToBean(s,HistoryBean.class);
                getView().onCollect(historyBean);
            }
        });
    }
    /**
     * The widget-handling methods below do no work themselves: they forward to the model, and
     * setBusMsg, setBusiness, setMessage and collect also pass this presenter along.
     */
    public void setBusMsg(int state,TextView tvBusiness,TextView tvMessage){
        model.setBusMsg(state,tvBusiness,tvMessage,this);
    }
    public void setBusiness(Context mContext, LinearLayout llBusiness, TextView tvBusiness, TextView tvMessage) {
        model.setBusiness(mContext,llBusiness,tvBusiness,tvMessage,this);
    }

    public void setMessage(Context mContext, LinearLayout llBusiness, TextView tvBusiness, TextView tvMessage) {
        model.setMessage(mContext,llBusiness,tvBusiness,tvMessage,this);

    }

    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, TransactionFragment transactionFragment, RecyclerView recyclerView) {
        model.setRecyclerView(refreshLayout, mContext, transactionFragment, recyclerView);
    }

    public void handleTransactionList(TransactionListBean transactionListBean, boolean reFresh, int pageNo, RefreshLayout refreshLayout, TransactionListRvAdapter adapter, RecyclerView recyclerView) {
        model.handleTransactionList(transactionListBean, reFresh, pageNo, refreshLayout, adapter, recyclerView);
    }

    public void collect(int businessCode, int messageCode, BaseQuickAdapter baseQuickAdapter, int i, Context mContext) {
        model.collect(businessCode, messageCode, baseQuickAdapter, i, mContext, this);
    }
}
