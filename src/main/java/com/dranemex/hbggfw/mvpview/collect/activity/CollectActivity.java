/*
 * Shows the user's collected items with pull-to-refresh, paged loading and bulk deletion.
 * CollectPresenter sends the requests and fills the list, and results come back through the
 * CollectView callbacks. pageNo and reFresh are shared between the refresh and load-more triggers
 * and those callbacks. During deletion, idData holds item guids and adapter.checkedPositions holds
 * their row indexes, and the two are kept in step.
 */
package com.dranemex.hbggfw.mvpview.collect.activity;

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
import com.dranemex.hbggfw.beans.responsebeans.CollectListBean;
import com.dranemex.hbggfw.beans.responsebeans.DeleteCollectBean;
import com.dranemex.hbggfw.mvpview.collect.adapter.CollectionRvAdapter;
import com.dranemex.hbggfw.mvpview.collect.mvp.CollectPresenter;
import com.dranemex.hbggfw.mvpview.collect.mvp.CollectView;
import com.dranemex.hbggfw.mvpview.detail.activity.ColHisDetailActivity;
import com.dranemex.hbggfw.utils.ActivityUtil;
import com.dranemex.hbggfw.utils.ToastUtils;
import com.dranemex.hbggfw.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity<CollectPresenter> implements CollectView,
        OnRefreshListener, OnLoadMoreListener, CollectionRvAdapter.OnItemClickListener {

    @BindView(R.id.header_title_right)
    RelativeLayout rlAll;
    @BindView(R.id.activity_history_refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.activity_history_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_collect_llDelete)
    public LinearLayout llDelete;
    @BindView(R.id.header_title_content)
    TextView content;


    private CollectionRvAdapter adapter;

    /**
     * Current page, starting at 1; reFresh tells handleCollectList whether a response answers a
     * refresh or a load-more.
     */
    private int pageNo = 1;
    private boolean reFresh = true;

    /**
     * Guids of the selected items. Select-all fills this list, and the delete action joins it into
     * one string.
     */
    public List<String> idData = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_history;
    }

    @Override
    protected CollectPresenter createPresenter() {
        return new CollectPresenter();
    }

    @Override
    protected void initData() {
        content.setText("收藏");
        rlAll.setVisibility(View.VISIBLE);
        mPresenter.setRecyclerView(refreshLayout, mContext, recyclerView);
        adapter = new CollectionRvAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCollectList(CollectListBean bean) {
        mPresenter.handleCollectList(bean, reFresh, pageNo, refreshLayout, adapter, recyclerView);
        // reFresh is reset after each response, so a request counts as a refresh unless onLoadMore
        // sets it to false again.
        reFresh = true;
        // The click listener is set again after every response.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onCollectListError() {
        // A failed load-more rolls the page back: if page 3 fails, pageNo drops to 2, and the next
        // load-more asks for 3 again. Both finish calls stop whichever indicator is running.
        if (!reFresh) pageNo--;
        reFresh = true;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDeleteCollect(DeleteCollectBean bean) {
        if (bean.getCode().equals(Constant.REQUEST_SUCCESS)) {
            adapter.checkedPositions.clear();
            idData.clear();
            llDelete.setVisibility(View.GONE);
            // After a successful delete, the selection is cleared, paging restarts at page 1, and
            // the no-more-data flag is reset so load-more works again. Then page 1 is requested.
            pageNo = 1;
            refreshLayout.setNoMoreData(false);
            mPresenter.postCollectList(UserUtils.getUserToken(), pageNo, mContext);
        } else {
            ToastUtils.getInstance().showToast(bean.getMsg());
        }
    }


    @OnClick({R.id.header_title_left, R.id.header_title_right, R.id.activity_collect_tvCancel, R.id.activity_collect_tvDelete})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.header_title_left:
                finish();
                break;
            case R.id.header_title_right:
                llDelete.setVisibility(View.VISIBLE);
                idData.clear();
                adapter.checkedPositions.clear();
                // Selects only the rows already loaded, adding each guid and its index at the same
                // position.
                for (int i = 0; i < adapter.data.size(); i++) {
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
            case R.id.activity_collect_tvDelete:
                // List.toString gives "[a, b]"; removing the brackets and spaces yields "a,b". An
                // empty selection yields "".
                String deleteData = idData.toString().replace("[", "")
                        .replace("]", "").replace(" ", "");
                mPresenter.postDeleteCollect(UserUtils.getUserToken(), deleteData, mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, whatever page was reached.
        pageNo = 1;
        reFresh = true;
        mPresenter.postCollectList(UserUtils.getUserToken(), pageNo, mContext);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; onCollectListError undoes this if the request
        // fails.
        pageNo = pageNo + 1;
        reFresh = false;
        mPresenter.postCollectList(UserUtils.getUserToken(), pageNo, mContext);
    }

    @Override
    public void onItemClick(View view, int position, List<CollectListBean.DataBean> list) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", Constant.DETAIL_COLLECT);
        bundle.putString("detailUrl", list.get(position).getDetailUrl());
        ActivityUtil.goNextActivity(mContext, ColHisDetailActivity.class, bundle);
    }
}
