/*
 * Shows one paged news list, in either the picture style or the full-text style chosen by the
 * state argument, and lets the user open or collect an item. Requests go through the presenter,
 * and replies come back through onNewsList or onNewsListError, which hand the data to the
 * presenter's handleNewsList. pageNo and reFresh are shared between the pull gestures and those
 * replies: a pull down restarts at page 1, a pull up asks for the next page, and a failed pull up
 * steps the page back.
 */
package com.dranemex.hbggfw.mvpview.news.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.base.BaseFragment;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.beans.responsebeans.NewsListBean;
import com.dranemex.hbggfw.mvpview.detail.activity.CommonDetailActivity;
import com.dranemex.hbggfw.mvpview.news.adapter.NewsListAllRvAdapter;
import com.dranemex.hbggfw.mvpview.news.adapter.NewsListIconRvAdapter;
import com.dranemex.hbggfw.mvpview.news.mvp.NewsListPresenter;
import com.dranemex.hbggfw.mvpview.news.mvp.NewsListView;
import com.dranemex.hbggfw.utils.ActivityUtil;
import com.dranemex.hbggfw.utils.DateUtil;
import com.dranemex.hbggfw.utils.ToastUtils;
import com.dranemex.hbggfw.utils.UserUtils;

public class NewsListFragment extends BaseFragment<NewsListPresenter> implements NewsListView,OnRefreshListener,OnLoadMoreListener,BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * pageNo is the next page to request, starting at 1; mState is the list style from the
     * arguments, where 0 means the picture list and any other value means the full-text list.
     */
    private int pageNo,mState;
    private NewsListIconRvAdapter iconRvAdapter;      //带图adapter
    private NewsListAllRvAdapter allRvAdapter;      //全文adapter

    private boolean reFresh=true;      //是否是刷新：默认是刷新，再次是加载
    @BindView(R.id.fragment_newsList_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_newsList_refreshLayout)
    RefreshLayout refreshLayout;

    public NewsListFragment() {
        pageNo = 1;
    }

    /**上一页面传递过来的数据*/
    public static NewsListFragment getInstance(int state){
        // The state goes into the arguments under "state" so that initData can read it back,
        // including after the system recreates the fragment.
        NewsListFragment nf = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        nf.setArguments(bundle);
        return nf;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_newslist;
    }

    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter();
    }

    @Override
    protected void initData(View view) {
        // Precondition: the fragment is created through getInstance, which sets the arguments read
        // here.
        mState = getArguments().getInt("state");
        // Sets this fragment as the refresh and load-more listener and gives the list a vertical
        // layout before any data arrives.
        mPresenter.setRecyclerView(refreshLayout,mContext,recyclerView,this);
        // Only the adapter matching mState is created and the other stays null, which is why
        // onNewsList checks both adapters for null.
        if (mState==0){
            iconRvAdapter = new NewsListIconRvAdapter(R.layout.item_icon_newslist_rv);
            recyclerView.setAdapter(iconRvAdapter);
        }else {
            allRvAdapter = new NewsListAllRvAdapter(R.layout.item_all_newslist_rv);
            recyclerView.setAdapter(allRvAdapter);
        }
        // The first load asks for page 1 with reFresh still true, so the reply scrolls the list to
        // the top.
        mPresenter.postNewsList(pageNo,mState,mContext);
    }

    /** 列表数据 */
    @Override
    public void onNewsList(NewsListBean bean) {
        // reFresh is passed before it is reset to true, so only the reply to a pull up skips the
        // scroll to the top; the next request counts as a refresh unless onLoadMore sets the flag
        // false again.
        mPresenter.handleNewsList(bean,mState,iconRvAdapter,reFresh,recyclerView,refreshLayout,allRvAdapter);
        reFresh = true;
        // Listeners are set on every reply, which only replaces the same listener, and the null
        // checks skip the adapter this style never created.
        if (iconRvAdapter!=null) {
            iconRvAdapter.setOnItemClickListener(this);
            iconRvAdapter.setOnItemChildClickListener(this);
        }
        if (allRvAdapter!=null) {
            allRvAdapter.setOnItemClickListener(this);
            allRvAdapter.setOnItemChildClickListener(this);
        }
    }

    /** 列表请求失败：结束刷新和加载，没加载到的页下次再加载 */
    @Override
    public void onNewsListError() {
        // A failed pull up gives back the page it advanced: a failed request for page 3 leaves
        // pageNo at 2, so the next pull up asks for page 3 again. A failed refresh keeps page 1.
        if (!reFresh) pageNo--;
        reFresh = true;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /** 收藏返回数据 */
    @Override
    public void onCollect(HistoryBean bean) {
        // A success code shows a fixed toast, and any other code shows the server's message.
        if (Constant.REQUEST_SUCCESS.equals(bean.getCode())){
            Toast.makeText(mContext,"收藏成功",Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(mContext,bean.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    /** 下拉刷新 */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        reFresh = true;
        if (mState==0){
            // Old rows are cleared before page 1 is requested, because handleNewsList only appends
            // the new page to the adapter.
            iconRvAdapter.getData().clear();
            iconRvAdapter.notifyDataSetChanged();
        }else {
            allRvAdapter.getData().clear();
            allRvAdapter.notifyDataSetChanged();
        }
        mPresenter.postNewsList(pageNo,mState,mContext);
    }

    /** 上拉加载 */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, and onNewsListError steps it back if the
        // request fails.
        pageNo++;
        reFresh = false;
        mPresenter.postNewsList(pageNo,mState,mContext);
    }

    /** 点击事件 */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both branches open the same detail screen with the row's guid; only the detail state
        // constant differs by list style.
        if (mState==0){
            Bundle bundle = new Bundle();
            bundle.putInt("state",Constant.COMMON_DETAIL1);
            bundle.putString("guid",((NewsListBean.DataBean)adapter.getData().get(position)).getGuid());
            ActivityUtil.goNextActivity(mContext, CommonDetailActivity.class,bundle);
        }else {
            Bundle bundle = new Bundle();
            bundle.putInt("state",Constant.COMMON_DETAIL2);
            bundle.putString("guid",((NewsListBean.DataBean)adapter.getData().get(position)).getGuid());
            ActivityUtil.goNextActivity(mContext, CommonDetailActivity.class,bundle);
        }
    }

    /** item中控件点击事件：收藏*/
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Collecting needs a logged-in user, so a null or empty token only shows a login hint and
        // sends nothing.
        if (UserUtils.getUserToken()==null||UserUtils.getUserToken().equals("")){
            ToastUtils.getInstance().showToast("请登录后收藏");
            return;
        }
        String url = "";
        // The detail address differs only in its type value, 1 for the picture list and 2 for the
        // full-text list, matching the type the model's postNewsList sends.
        if (mState==0){
            url = "https://www.hbggzyfwpt.cn/mobile/detail/getXwggDetail?type=1&guid="+((NewsListBean.DataBean)baseQuickAdapter.getData().get(position)).getGuid();
        }else {
            url ="https://www.hbggzyfwpt.cn/mobile/detail/getXwggDetail?type=2&guid="+((NewsListBean.DataBean)baseQuickAdapter.getData().get(position)).getGuid();
        }
        // Sends the token, the row's guid and title, its publish day and the detail address; the
        // reply comes back through onCollect.
        mPresenter.postCollect(UserUtils.getUserToken(),((NewsListBean.DataBean)baseQuickAdapter.getData().get(position)).getGuid(),((NewsListBean.DataBean)baseQuickAdapter.getData().get(position)).getTitle(), DateUtil.getDateToPatternString(((NewsListBean.DataBean)baseQuickAdapter.getData().get(position)).getPublishTime(), "yyyy-MM-dd"),url,mContext);
    }
}
