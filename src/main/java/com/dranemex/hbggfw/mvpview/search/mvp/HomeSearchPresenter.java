/*
 * Connects the search view to HomeSearchModel: each public method forwards its arguments to the
 * model method of the same name, and postSearchList adds a progress-dialog callback that turns the
 * raw response into a view call. Results and errors reach the view only through the HomeSearchView
 * methods.
 */
package com.dranemex.hbggfw.mvpview.search.mvp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.dranemex.hbggfw.base.BasePresenter;
import com.dranemex.hbggfw.beans.responsebeans.HomeSearchBean;
import com.dranemex.hbggfw.mvpview.search.activity.HomeSearchActivity;
import com.dranemex.hbggfw.mvpview.search.adapter.HomeSearchRvAdapter;
import com.dranemex.hbggfw.utils.JsonUtil;
import com.dranemex.hbggfw.utils.NetWaitUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

public class HomeSearchPresenter extends BasePresenter<HomeSearchView> {

    private HomeSearchModel model = new HomeSearchModel();

    public void postSearchList(int pageNo, EditText edtSearch, Context mContext) {
        // A wait dialog is created from the given context for each request; on error the base
        // handling runs first, then a generic error toast is shown, and the view is told only if
        // it is still attached.
        model.postSearchList(pageNo, edtSearch, new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext),true,true) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
                if (getView() != null) {
                    getView().onSearchListError();
                }
            }

            @Override
            public void onSuccess(String str) {
                // The response string is parsed, and if parsing gives null a new empty
                // HomeSearchBean is passed instead, so onSearchList always receives a bean rather
                // than null.
                getView().onSearchList(JsonUtil.jsonToBean(str,HomeSearchBean.class) != null ? JsonUtil.jsonToBean(str,HomeSearchBean.class):new HomeSearchBean());
            }
        });
    }

    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView mRecyclerView) {
        model.setRecyclerView(refreshLayout,mContext,mRecyclerView);
    }

    public void handleSearchList(HomeSearchBean bean, HomeSearchRvAdapter homeSearchRvAdapter, boolean reFresh, RecyclerView mRecyclerView, RefreshLayout refreshLayout) {
        model.handleSearchList(bean,homeSearchRvAdapter,reFresh,mRecyclerView,refreshLayout);
    }

    public void goDetail(BaseQuickAdapter baseQuickAdapter, int position, Context mContext, HomeSearchActivity homeSearchActivity) {
        model.goDetail(baseQuickAdapter,position,mContext,homeSearchActivity);
    }
}
