/*
 * Shows a paged, filterable list of policy and regulation entries and lets the user open one or
 * bookmark it. The activity keeps the paging state: page number, type and rank filter codes, and
 * whether the pending request is a refresh or a load-more. Pull-to-refresh, load-more and both
 * filter popups all lead to the presenter's postPolicyList, whose results come back through
 * onPolicyList or onPolicyListError. Filter popups report the chosen position through
 * onBackTypeCode and onBackRankCode, which start again from page 1 with an emptied list. Row taps
 * open a detail screen, and taps on a row's bookmark view send a collect request when a user token
 * exists.
 */
package com.dranemex.hbggfw.mvpview.policy.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.base.BaseActivity;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.beans.responsebeans.PolicyBean;
import com.dranemex.hbggfw.mvpview.detail.activity.CommonDetailActivity;
import com.dranemex.hbggfw.mvpview.policy.adapter.PolicyRvAdapter;
import com.dranemex.hbggfw.mvpview.policy.mvp.PolicyPresenter;
import com.dranemex.hbggfw.mvpview.policy.mvp.PolicyView;
import com.dranemex.hbggfw.utils.ActivityUtil;
import com.dranemex.hbggfw.utils.DateUtil;
import com.dranemex.hbggfw.utils.ToastUtils;
import com.dranemex.hbggfw.utils.UserUtils;

public class PolicyActivity extends BaseActivity<PolicyPresenter> implements PolicyView, OnRefreshListener,
        OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.header_title_content)
    TextView content;

    @BindView(R.id.activity_policy_llType)
    LinearLayout llType;
    @BindView(R.id.activity_policy_tvType)
    TextView type;

    @BindView(R.id.activity_policy_tvRank)
    TextView rank;

    @BindView(R.id.activity_policy_refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.activity_policy_recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initData; every callback below reads it.
     */
    private PolicyRvAdapter adapter;
    /**
     * Position chosen in the type popup; 0 means no type filter and is sent as an empty value.
     */
    private int typeCode=0;
    /**
     * Position chosen in the rank popup; 0 means no rank filter, as with typeCode.
     */
    private int rankCode = 0;
    /**
     * One-based number of the last requested page; load-more increments it before requesting.
     */
    private int pageNo = 1;
    /**
     * True when the pending request rebuilds the list from page 1, false during a load-more; the
     * presenter scrolls to the top only for true, and the error path uses false to undo the page
     * increment.
     */
    private boolean reFresh = true;


    @Override
    public void onPolicyList(PolicyBean bean) {
        // Applies the page using the reFresh value of the request that produced it, then resets
        // the flag so the next request counts as a refresh unless onLoadMore clears it again.
        mPresenter.handlePolicyList(bean, adapter, reFresh, recyclerView, refreshLayout);
        reFresh = true;
        // Listeners are set after every result, pointing the adapter's row and child clicks at
        // this activity.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onPolicyListError() {
        // A failed load-more rolls pageNo back, e.g. a failure on page 3 returns pageNo to 2, so
        // the next load-more asks for page 3 again.
        if (!reFresh) pageNo--;
        reFresh = true;
        // Both indicators are stopped because the failed request may have come from either
        // gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onBackTypeCode(int backTypeCode) {
        // A new type filter starts over: page 1, load-more re-enabled, and the list emptied before
        // the request so rows from the old filter are not mixed in.
        typeCode = backTypeCode;
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.postPolicyList(pageNo, typeCode, rankCode, mContext);
    }

    @Override
    public void onBackRankCode(int backRankCode) {
        // Same restart as onBackTypeCode but for the rank filter; the type filter is kept.
        rankCode = backRankCode;
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.postPolicyList(pageNo, typeCode, rankCode, mContext);

    }

    @Override
    public void onCollect(HistoryBean bean) {
        // Any code other than the success constant shows the server's message instead.
        if (bean.getCode().equals(Constant.REQUEST_SUCCESS)) {
            Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_policy;
    }

    @Override
    protected PolicyPresenter createPresenter() {
        return new PolicyPresenter();
    }

    @Override
    protected void initData() {
        content.setText("政策法规");
        // Sets this activity as refresh and load-more listener and gives the list a vertical
        // layout, before the adapter is attached.
        mPresenter.setRecyclerView(refreshLayout, mContext, recyclerView);
        adapter = new PolicyRvAdapter(R.layout.item_policy_rv);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.header_title_left, R.id.activity_policy_llType, R.id.activity_policy_llRank})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.header_title_left:
                finish();
                break;
            case R.id.activity_policy_llType:
                // Opens the type popup; the choice comes back through onBackTypeCode.
                mPresenter.setType(mContext, llType, type);
                break;
            case R.id.activity_policy_llRank:
                // Opens the rank popup, which is also anchored below llType; the choice comes back
                // through onBackRankCode.
                mPresenter.setRank(mContext, llType, rank);
                break;
            default:
                break;
        }
    }

    /**
     * 刷新数据
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1 with an empty list and keeps the current filters.
        pageNo = 1;
        reFresh = true;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.postPolicyList(pageNo, typeCode, rankCode, mContext);
    }

    /**
     * 加载数据
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before the request; onPolicyListError undoes this if the request
        // fails.
        pageNo += 1;
        reFresh = false;
        mPresenter.postPolicyList(pageNo, typeCode, rankCode, mContext);

    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", Constant.COMMON_DETAIL3);
        // The detail screen receives the row's guid and the detail state constant in its bundle.
        bundle.putString("guid", ((PolicyBean.DataBean) adapter.getData().get(position)).getGuid());
        ActivityUtil.goNextActivity(mContext, CommonDetailActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //收藏
        if (UserUtils.getUserToken() == null || UserUtils.getUserToken().equals("")) {
            // A missing or empty token means no logged-in user, so nothing is sent.
            ToastUtils.getInstance().showToast("请登录后收藏");
        } else {
            // Sends the row's guid, its title, its publish date formatted as year-month-day and a
            // detail link built from the guid; the result returns through onCollect.
            mPresenter.postCollect(UserUtils.getUserToken(),
                    ((PolicyBean.DataBean) adapter.getData().get(position)).getGuid(),
                    ((PolicyBean.DataBean) adapter.getData().get(position)).getTitle(),
                    DateUtil.getDateToPatternString(((PolicyBean.DataBean) adapter.getData().get(position)).getPublishTime(),"yyyy-MM-dd"),
                    "https://www.hbggzyfwpt.cn/mobile/detail/getJyzkDetail?type=4&guid=" + ((PolicyBean.DataBean) adapter.getData().get(position)).getGuid(),
                    mContext);
        }
    }
}
