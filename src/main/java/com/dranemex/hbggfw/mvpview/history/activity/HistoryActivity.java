/*
 * Shows the user's browsing history as a paged list with pull-to-refresh and load-more, and lets
 * the user tick rows and delete them in one request. Refresh and load-more gestures call back into
 * this activity, which asks HistoryPresenter for a page. The reply comes back through
 * onHistoryList or onHistoryListError, and the presenter merges it into HistoryRvAdapter. pageNo
 * and reFresh carry the request state from a call to its response. The selected guids in idData
 * are shared with the adapter, which adds and removes them as boxes are ticked.
 */
package com.dranemex.hbggfw.mvpview.history.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.base.BaseActivity;
import com.dranemex.hbggfw.beans.responsebeans.DeleteCollectBean;
import com.dranemex.hbggfw.beans.responsebeans.HistoryListBean;
import com.dranemex.hbggfw.mvpview.detail.activity.ColHisDetailActivity;
import com.dranemex.hbggfw.mvpview.history.adapter.HistoryRvAdapter;
import com.dranemex.hbggfw.mvpview.history.mvp.HistoryPresenter;
import com.dranemex.hbggfw.mvpview.history.mvp.HistoryView;
import com.dranemex.hbggfw.utils.ActivityUtil;
import com.dranemex.hbggfw.utils.ToastUtils;
import com.dranemex.hbggfw.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity<HistoryPresenter> implements HistoryView
        , OnRefreshListener, OnLoadMoreListener , HistoryRvAdapter.OnItemClickListener{
    @BindView(R.id.activity_history_refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.activity_history_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.header_title_content)
    TextView content;
    @BindView(R.id.header_title_right)
    RelativeLayout rlAll;
    @BindView(R.id.activity_collect_llDelete)
    public LinearLayout llDelete;
    private HistoryRvAdapter adapter;
    /**
     * Reset to 1 by refresh and by a successful delete, raised by load-more, and stepped back when
     * a load-more fails.
     */
    private int pageNo=1;   //为1开始请求
    /**
     * Only load-more sets it false; any response or error sets it back to true, so the next
     * request is a full reload unless load-more runs again.
     */
    private boolean reFresh=true;   //判断次请求是否是重新请求数据   默认true
    /**
     * Guids of the ticked rows, kept in step with adapter.checkedPositions; the adapter also
     * writes to this list directly, and it is what the delete button sends.
     */
    public List<String> idData = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_history;
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter();
    }

    @Override
    protected void initData() {
        content.setText("历史浏览");
        rlAll.setVisibility(View.VISIBLE);
        // Hands the refresh layout and list to the model, which starts the first refresh and
        // points refresh and load-more gestures back at this activity.
        mPresenter.setRecyclerView(refreshLayout,mContext,recyclerView);
        adapter = new HistoryRvAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.header_title_left, R.id.header_title_right, R.id.activity_collect_tvCancel, R.id.activity_collect_tvDelete})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.header_title_left:
                this.finish();
                break;
            case R.id.header_title_right:
                // Select-all: both lists are cleared first so repeated taps don't add duplicates,
                // then every loaded row's index and guid are added and the rows redrawn as
                // checked.
                llDelete.setVisibility(View.VISIBLE);
                idData.clear();
                adapter.checkedPositions.clear();
                for (int i=0;i<adapter.data.size();i++){
                    idData.add(adapter.data.get(i).getGuid());
                    adapter.checkedPositions.add(i);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.activity_collect_tvCancel:
                adapter.checkedPositions.clear();
                adapter.notifyDataSetChanged();
                idData.clear();
                llDelete.setVisibility(View.GONE);
                break;
            case R.id.activity_collect_tvDelete:    //删除
                // Turns the guid list into a comma list for the request, e.g. [g1, g2] becomes
                // g1,g2.
                String deleteData = idData.toString().replace("[","").replace("]","").replace(" ","");
                mPresenter.postDeleteHistory(UserUtils.getUserToken(),deleteData,mContext);      //删除
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {   //重新刷新
        pageNo=1;
        reFresh=true;
        mPresenter.postHistoryList(UserUtils.getUserToken(),pageNo,mContext);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {  //加载更多
        pageNo++;
        reFresh=false;
        mPresenter.postHistoryList(UserUtils.getUserToken(),pageNo,mContext);
    }

    @Override
    public void onHistoryList(HistoryListBean bean) {
        // The model reads reFresh to choose between replacing and appending rows, so it is reset
        // only after this call.
        mPresenter.handleHistoryList(bean,reFresh,pageNo,refreshLayout,adapter,recyclerView);
        reFresh=true;
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onHistoryListError() {
        // A failed load-more rolls the page back: page 2 went to 3, the request failed, so the
        // next load-more asks for 3 again. Both indicators are stopped either way.
        if (!reFresh) pageNo--;
        reFresh = true;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDeleteHistory(DeleteCollectBean bean) {
        if (bean.getCode().equals(Constant.REQUEST_SUCCESS)){
            adapter.checkedPositions.clear();
            idData.clear();
            llDelete.setVisibility(View.GONE);
            // After deletion the list is reloaded from page 1. reFresh is already true here, so
            // the response replaces the rows, and the no-more-data flag is cleared so paging can
            // resume.
            pageNo=1;
            refreshLayout.setNoMoreData(false);
            mPresenter.postHistoryList(UserUtils.getUserToken(),pageNo,mContext);
        } else {
            ToastUtils.getInstance().showToast(bean.getMsg());
        }
    }

    @Override
    public void onItemClick(View view, int position, List<HistoryListBean.DataBean> list) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", Constant.DETAIL_HISTORY);
        bundle.putString("detailUrl",list.get(position).getDetailUrl());
        ActivityUtil.goNextActivity(mContext, ColHisDetailActivity.class,bundle);
    }
}
