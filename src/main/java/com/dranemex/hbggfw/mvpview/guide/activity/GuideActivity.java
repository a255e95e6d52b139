/*
 * Shows a paged list of guide entries with pull-to-refresh and load-more, and lets the user open
 * an entry or save it to their collection. initData hands the refresh layout and list to the
 * presenter, which registers this activity as both listeners and starts an automatic refresh.
 * onRefresh and onLoadMore request a page, and the presenter answers through onGuideList or
 * onGuideListError. The fields pageNo and reFresh carry the request's page and mode until its
 * callback runs.
 */
package com.dranemex.hbggfw.mvpview.guide.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.dranemex.hbggfw.beans.responsebeans.GuideBean;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.mvpview.detail.activity.CommonDetailActivity;
import com.dranemex.hbggfw.mvpview.guide.adapter.GuideRvAdapter;
import com.dranemex.hbggfw.mvpview.guide.mvp.GuidePresenter;
import com.dranemex.hbggfw.mvpview.guide.mvp.GuideView;
import com.dranemex.hbggfw.utils.ActivityUtil;
import com.dranemex.hbggfw.utils.DateUtil;
import com.dranemex.hbggfw.utils.ToastUtils;
import com.dranemex.hbggfw.utils.UserUtils;

public class GuideActivity extends BaseActivity<GuidePresenter> implements GuideView, OnRefreshListener, OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.header_title_content)
    TextView content;
    @BindView(R.id.activity_guide_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_guide_refreshLayout)
    RefreshLayout refreshLayout;

    private GuideRvAdapter adapter;
    /**
     * Sent with every list request and never changed here, so it stays 0.
     */
    private int typeCode = 0;
    /**
     * 1-based number of the page most recently requested.
     */
    private int pageNo = 1;
    /**
     * Set before each request and reset to true after every response, success or error.
     */
    private boolean reFresh = true;//区分刷新和加载

    @Override
    public void onGuideList(GuideBean bean) {
        // The presenter scrolls to the top only when reFresh is true, so the flag must still hold
        // this request's mode here and is reset only afterwards.
        mPresenter.handleGuideList(bean, adapter, reFresh, recyclerView, refreshLayout);
        reFresh = true;
        // Attached after every response; each call installs the same handlers again.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onGuideListError() {
        // A failed load-more rolls the counter back so the next attempt asks for the same page:
        // page 2 fails, pageNo returns to 1, the next load-more requests 2 again. A failed refresh
        // leaves pageNo at 1.
        if (!reFresh) pageNo--;
        reFresh = true;
        // Both indicators are closed because this one error path serves refresh and load-more
        // alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onCollect(HistoryBean bean) {
        // Success is judged by the code field; any other result shows the server's own message.
        if (bean.getCode().equals(Constant.REQUEST_SUCCESS)){
            Toast.makeText(mContext,"收藏成功",Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(mContext,bean.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected GuidePresenter createPresenter() {
        return new GuidePresenter();
    }

    @Override
    protected void initData() {
        content.setText("使用指南");
        // No other code here requests the first page; it arrives through onRefresh once the
        // automatic refresh started by the presenter runs.
        mPresenter.setRecyclerView(refreshLayout, mContext, recyclerView);
        adapter = new GuideRvAdapter(R.layout.item_policy_rv);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.header_title_left})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.header_title_left:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        reFresh = true;
        // Old rows are cleared before the request because handleGuideList only appends, so page 1
        // would otherwise follow stale entries.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.postGuideList(pageNo, typeCode, mContext);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; onGuideListError lowers it again if the request fails.
        pageNo++;
        reFresh = false;
        mPresenter.postGuideList(pageNo, typeCode, mContext);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("state", Constant.COMMON_DETAIL5);
        bundle.putString("guid", this.adapter.getData().get(position).getGuid());
        ActivityUtil.goNextActivity(mContext, CommonDetailActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null or empty token counts as logged out, and no request is sent.
        if (UserUtils.getUserToken() == null || UserUtils.getUserToken().equals("")) {
            ToastUtils.getInstance().showToast("请登录后收藏");
        } else {
            // The tapped item supplies the guid, the title and the publish time formatted as
            // yyyy-MM-dd; the detail link is a fixed address with the guid appended.
            mPresenter.postCollect(UserUtils.getUserToken(),
                    ((GuideBean.ListBean) adapter.getData().get(position)).getGuid(),
                    ((GuideBean.ListBean) adapter.getData().get(position)).getTitle(),
                    DateUtil.getDateToPatternString(((GuideBean.ListBean) adapter.getData().get(position)).getPublishTime(), "yyyy-MM-dd"),
                    "https://www.hbggzyfwpt.cn/mobile/detail/getJyzkDetail?type=3&guid="+ ((GuideBean.ListBean) adapter.getData().get(position)).getGuid(),
                    mContext
            );
        }
    }
}
