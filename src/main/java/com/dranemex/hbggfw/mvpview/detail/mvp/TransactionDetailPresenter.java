/*
 * Presenter for the transaction detail screen. getUrl hands the work to the model together with
 * this presenter, and the model calls back postHistory after starting the page load. postHistory
 * sends the visit through the model with a progress-dialog callback. It then reports the parsed
 * reply to the view through onHistory, or shows a toast on error.
 */
package com.dranemex.hbggfw.mvpview.detail.mvp;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.dranemex.hbggfw.base.BasePresenter;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.beans.responsebeans.TransactionListBean;
import com.dranemex.hbggfw.utils.JsonUtil;
import com.dranemex.hbggfw.utils.NetWaitUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

/**
 * ================================================
 * Description:业务办理详情的  Presenter
 * ================================================
 */

public class TransactionDetailPresenter extends BasePresenter<TransactionDetailView> {
    private TransactionDetailModel model = new TransactionDetailModel();

    public void postHistory(String token, String guid, String name, String date, String url, final Context mContext) {
        // The callback is given a waiting dialog built from mContext and two flags whose meaning
        // is defined by EasyHttp's ProgressDialogCallBack.
        model.postHistory(token, guid, name, date, url, new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext), false, true) {
            @Override
            public void onError(ApiException e) {
                // The base error handling runs first, then the fixed toast is shown.
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
            }

            @Override
            public void onSuccess(String json) {
                // On a successful parse the JSON is parsed twice. If parsing yields null, the view
                // gets an empty HistoryBean instead, so a failed parse does not pass null to
                // onHistory.
                getView().onHistory(JsonUtil.jsonToBean(json, HistoryBean.class) != null
                        ? JsonUtil.jsonToBean(json, HistoryBean.class) : new HistoryBean());
            }
        });
    }

    public void getUrl(TransactionListBean.DataBean dataBean, int businessCode, int messageCode,
                       TextView content, final Context mContext, LinearLayout linearLayout) {
        // Passing this presenter lets the model call postHistory once the page load has been
        // started.
        model.getUrl(dataBean,businessCode,messageCode,content,mContext,linearLayout,this);
    }
}
