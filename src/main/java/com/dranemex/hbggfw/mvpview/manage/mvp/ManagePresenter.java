/*
 * Connects the manager list screen to ManageModel. It issues the page request, turns the raw JSON
 * reply into a ManageBean and passes it, or an error signal, to the attached ManageView. Recycler
 * setup and response handling are forwarded to the model unchanged, so the view calls them with
 * its own widgets.
 */
package com.dranemex.hbggfw.mvpview.manage.mvp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.dranemex.hbggfw.base.BasePresenter;
import com.dranemex.hbggfw.beans.responsebeans.ManageBean;
import com.dranemex.hbggfw.mvpview.manage.adapter.ManageRvAdapter;
import com.dranemex.hbggfw.utils.JsonUtil;
import com.dranemex.hbggfw.utils.NetWaitUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

public class ManagePresenter extends BasePresenter<ManageView> {
    private ManageModel model = new ManageModel();

    /**
     * 获取管理人员
     *
     * @param pageNo
     */
    public void postManageList(int pageNo, String searchContent, final Context mContext) {
        // A wait dialog built by NetWaitUtil from the context is handed to the callback with both
        // of its flags set to true.
        model.postManageList(pageNo, searchContent, new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext), true, true) {
            @Override
            public void onError(ApiException e) {
                // The base callback's own error handling runs before the toast and the view
                // callback.
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
                // With no attached view there is no screen to notify, so the error is only shown
                // as a toast.
                if (getView() != null) {
                    getView().onManageListError();
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    // The JSON is parsed twice, and if parsing yields null an empty ManageBean is
                    // passed instead, so onManageList never receives null.
                    getView().onManageList(JsonUtil.jsonToBean(response, ManageBean.class) != null ? JsonUtil.jsonToBean(response, ManageBean.class) : new ManageBean());
                }
            }
        });
    }

    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView) {
        model.setRecyclerView(refreshLayout, mContext, recyclerView);
    }

    public void handleManageList(ManageBean bean,
                                 TextView tvCount,
                                 boolean reFresh,
                                 int pageNo,
                                 RefreshLayout refreshLayout,
                                 RecyclerView recyclerView,
                                 ManageRvAdapter adapter) {
        model.handleManageList(bean, tvCount, reFresh, pageNo, refreshLayout, recyclerView, adapter);
    }
}
