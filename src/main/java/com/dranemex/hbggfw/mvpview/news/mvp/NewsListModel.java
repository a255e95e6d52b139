/*
 * Holds the network calls and list handling for the news screen. It posts the paged list request
 * and the collect request through EasyHttp, sets up the list view, and merges a list reply into
 * whichever adapter the style uses. The presenter forwards every call here, and the results of
 * handleNewsList show only through the adapters and refresh layout passed in.
 */
package com.dranemex.hbggfw.mvpview.news.mvp;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.beans.responsebeans.NewsListBean;
import com.dranemex.hbggfw.mvpview.news.adapter.NewsListAllRvAdapter;
import com.dranemex.hbggfw.mvpview.news.adapter.NewsListIconRvAdapter;
import com.dranemex.hbggfw.mvpview.news.fragment.NewsListFragment;
import com.dranemex.hbggfw.utils.ToastUtils;

public class NewsListModel {


    /** 通知列表 */
    public void postNewsList(int pageNo, int mState, ProgressDialogCallBack progressDialogCallBack) {
        // Maps the list style to the server type: 0 sends "1", 1 sends "2", and any other value
        // sends an empty type.
        String type = "";
        if (mState==0){
            type = "1";
        }else if (mState==1){
            type = "2";
        }
        // The page number and page size are sent as strings, and the raw reply goes to the
        // callback supplied by the presenter.
        EasyHttp.post("mobile/api/getXwgg")
                .params("currentPage",String.valueOf(pageNo))       //第几页
                .params("pageSize",Constant.REQUEST_PAGESIZE)      //每页多少条数据
                .params("type",type)
                .execute(progressDialogCallBack);
    }

    /** 收藏接口 */
    public void postCollect(String token, String guid, String name, String date, String url, ProgressDialogCallBack progressDialogCallBack) {
        // Every collect request is sent with type "4" and the detail address built by the
        // fragment.
        EasyHttp.post("mobile/a/collection/save")
                .params("token",token)       //收藏人员token
                .params("ggGuid",guid)       //公告guid
                .params("ggName",name)       //公告名字
                .params("publishTime",date)
                .params("type", "4")
                .params("detailUrl",url)       //通知详情页面
                .execute(progressDialogCallBack);
    }

    /** 设置列表控件 */
    public void setRecyclerView(RefreshLayout refreshLayout, Context mContext, RecyclerView recyclerView, NewsListFragment newsListFragment) {
        // The fragment answers both pull gestures, so it must implement both listener interfaces.
        refreshLayout.setOnRefreshListener(newsListFragment);
        refreshLayout.setOnLoadMoreListener(newsListFragment);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
    }

    /** 处理返回的列表 */
    public void handleNewsList(NewsListBean bean, int mState, NewsListIconRvAdapter iconRvAdapter, boolean reFresh, RecyclerView recyclerView, RefreshLayout refreshLayout, NewsListAllRvAdapter allRvAdapter) {
        // Only a reply whose status equals the success code touches the adapters; any other status
        // shows the server message.
        if (Constant.REQUEST_SUCCESS.equals(bean.getStatus())) {       //状态码
            if (mState==0){
                // A non-empty page is appended, so a refresh relies on the fragment clearing the
                // adapter first; the scroll to the top runs only when reFresh is true.
                if (bean.getData().size()!=0) {
                    iconRvAdapter.addData(bean.getData());
                    iconRvAdapter.notifyDataSetChanged();
                    if (reFresh){       //为刷新，就回到第一条
                        recyclerView.smoothScrollToPosition(0);
                    }
                }else {
                    ToastUtils.getInstance().showToast("没有数据");
                    // An empty page ends the load more with the no-more-data flag set on the
                    // footer.
                    refreshLayout.finishLoadMore(0,true,true);
                }
            }else {
                if (bean.getData().size()!=0) {
                    allRvAdapter.addData(bean.getData());
                    allRvAdapter.notifyDataSetChanged();
                    if (reFresh){       //为刷新，就回到第一条
                        recyclerView.smoothScrollToPosition(0);
                    }
                }else {
                    ToastUtils.getInstance().showToast("没有数据");
                    refreshLayout.finishLoadMore(0,true,true);
                }
            }
        }else {
            ToastUtils.getInstance().showToast(bean.getMessage());
        }
        // Both indicators are closed on every path, whether the reply was a success, an empty page
        // or an error status.
        refreshLayout.finishRefresh();         //关闭刷新
        refreshLayout.finishLoadMore();      //关闭加载更多
    }
}
