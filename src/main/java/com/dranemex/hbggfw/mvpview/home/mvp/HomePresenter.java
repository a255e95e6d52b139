/*
 * Connects the home view to HomeModel. postTodayNotice sends the request with a progress dialog
 * and passes the parsed HomeBean to the attached view. handleTodayNotice passes that bean and the
 * view's adapter back to the model to build rows.
 */
package com.dranemex.hbggfw.mvpview.home.mvp;

import android.content.Context;

import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.dranemex.hbggfw.base.BasePresenter;
import com.dranemex.hbggfw.beans.responsebeans.HomeBean;
import com.dranemex.hbggfw.utils.JsonUtil;
import com.dranemex.hbggfw.utils.NetWaitUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

public class HomePresenter extends BasePresenter<HomeView> {

    private HomeModel model;

    public HomePresenter(){
        model = new HomeModel();
    }

    public void postTodayNotice(Context mContext){
        // The wait dialog is built from the given Context, so that Context must be able to show a
        // dialog.
        model.postTodayNotice(new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext),true,true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // After the base class has handled the error, a toast is shown; the view gets no
                // callback, so no rows are added.
                ToastUtils.getInstance().showToast("请求错误");
            }

            @Override
            public void onSuccess(String str) {
                // The string is parsed once for the null check and again for the value. A null
                // result is replaced by an empty HomeBean, so the view never receives null.
                getView().onTodayNotice(JsonUtil.jsonToBean(str, HomeBean.class)!=null?
                        JsonUtil.jsonToBean(str, HomeBean.class):new HomeBean());
            }
        });
    }

    public void handleTodayNotice(HomeBean bean, HomeRecylerAdapter adapter){
        model.handleTodayNotice(bean,adapter);
    }
}
