/*
 * Connects the news list view to NewsListModel. It starts the list and collect requests with a
 * waiting-dialog callback and turns the raw JSON replies into beans for the view. Errors on the
 * list request are reported to the view so it can roll back its page, while collect errors only
 * show a toast. The list setup and reply handling calls are passed straight to the model.
 */
package com.dranemex.hbggfw.mvpview.news.mvp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.dranemex.hbggfw.base.BasePresenter;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.beans.responsebeans.NewsListBean;
import com.dranemex.hbggfw.mvpview.news.adapter.NewsListAllRvAdapter;
import com.dranemex.hbggfw.mvpview.news.adapter.NewsListIconRvAdapter;
import com.dranemex.hbggfw.mvpview.news.fragment.NewsListFragment;
import com.dranemex.hbggfw.utils.JsonUtil;
import com.dranemex.hbggfw.utils.NetWaitUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

public class NewsListPresenter extends BasePresenter<NewsListView>{
    private NewsListModel model;

    public NewsListPresenter() {
        model = new NewsListModel();
    }

    /** 获取列表 */
    public void postNewsList(int pageNo, int mState, Context mContext) {
        // A new progress dialog is made from the given context for each request.
        model.postNewsList(pageNo,mState,new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext),true,true) {
            @Override
            public void onError(ApiException e) {
                // After the base error handling, the view is told of the failure so it can step
                // back its page and close the indicators.
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
                if (getView() != null) {
                    getView().onNewsListError();
                }
            }

            @Override
            public void onSuccess(String s) {
                // getView can return null, and then the reply is dropped.
                if (getView() != null) {
                    // When the JSON cannot be parsed into a bean, an empty NewsListBean is passed
                    // instead, so the view never receives null.
                    getView().onNewsList(JsonUtil.jsonToBean(s,NewsListBean.class)==null?new NewsListBean():JsonUtil.jsonToBean(s, NewsListBean.class));
                }
            }
        });
    }

    /** 收藏接口 */
    public void postCollect(String token, String guid, String name, String date, String url, Context mContext) {
        model.postCollect(token,guid,name,date,url,new ProgressDialogCallBack<String>(NetWaitUtil.createDialog(mContext),true,true) {
            @Override
            public void onError(ApiException e) {
                // Collect failures show only a toast, and the view gets no callback.
                super.onError(e);
                ToastUtils.getInstance().showToast("请求错误");
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    // As with the list, a parse failure yields an empty HistoryBean rather than
                    // null.
                    getView().onCollect(JsonUtil.jsonToBean(s,HistoryBean.class)==null?new HistoryBean():JsonUtil.jsonToBean(s, HistoryBean.class));
                }
            }
        });
    }

    /** 设置列表控件 */
    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView, NewsListFragment newsListFragment) {
        model.setRecyclerView(refreshLayout,mContext,recyclerView,newsListFragment);
    }

    /** 处理返回的列表 */
    public void handleNewsList(NewsListBean bean, int mState, NewsListIconRvAdapter iconRvAdapter, boolean reFresh, RecyclerView recyclerView, RefreshLayout refreshLayout, NewsListAllRvAdapter allRvAdapter) {
        model.handleNewsList(bean,mState,iconRvAdapter,reFresh,recyclerView,refreshLayout,allRvAdapter);
    }
}
