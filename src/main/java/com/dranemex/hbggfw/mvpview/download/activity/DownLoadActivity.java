/*
 * Shows a paged list of downloadable files with pull-to-refresh, load-more, open-on-tap and a
 * collect button per row. The presenter does the requests and list handling and calls back through
 * the DownLoadView methods. setRecyclerView starts an automatic refresh, which arrives in
 * onRefresh and requests page 1. The response goes to onDownLoadList, which appends rows. pageNo
 * and reFresh are shared between the refresh, load-more, success and error paths: reFresh tells
 * them whether the pending request was a first-page reload or a next-page load.
 */
package com.dranemex.hbggfw.mvpview.download.activity;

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
import com.dranemex.hbggfw.beans.responsebeans.DownLoadBean;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.mvpview.download.adapter.DownLoadRvAdapter;
import com.dranemex.hbggfw.mvpview.download.mvp.DownLoadPresenter;
import com.dranemex.hbggfw.mvpview.download.mvp.DownLoadView;
import com.dranemex.hbggfw.utils.DateUtil;
import com.dranemex.hbggfw.utils.ToastUtils;
import com.dranemex.hbggfw.utils.UserUtils;

/**
 * 下载指南
 */
public class DownLoadActivity extends BaseActivity<DownLoadPresenter> implements
        DownLoadView, OnRefreshListener,
        OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Assigned by DownLoadActivity_ViewBinding, which throws if any of these views is missing from
     * the layout.
     */
    @BindView(R.id.header_title_content)
    TextView content;
    @BindView(R.id.activity_guide_refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.activity_guide_recyclerView)
    RecyclerView recyclerView;
    //列表适配器
    private DownLoadRvAdapter adapter;
    //当前页数
    private int pageNo = 1;
    //是否刷新
    private boolean reFresh = true;

    @Override
    public void onDownLoadList(DownLoadBean bean) {
        // The model only appends rows, so a refresh relies on onRefresh having already cleared the
        // adapter; reFresh decides whether the list scrolls back to the top.
        mPresenter.handleDownLoadList(bean, adapter, reFresh, recyclerView, refreshLayout);
        // Reset after each response so the default state is a first-page reload, matching
        // onRefresh.
        reFresh = true;
        // Row listeners are attached when a response arrives, so rows appended later use the same
        // listeners.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onDownLoadListError() {
        // onLoadMore already advanced pageNo, so a failed load-more steps back, e.g. 3 becomes 4
        // and then returns to 3, and the next load-more asks for page 4 again.
        if (!reFresh) pageNo--;
        reFresh = true;
        // Both indicators are stopped because either a refresh or a load-more may be the one
        // running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onCollect(HistoryBean bean) {
        if (bean.getCode().equals(Constant.REQUEST_SUCCESS)) {
            Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected DownLoadPresenter createPresenter() {
        return new DownLoadPresenter();
    }

    @Override
    protected void initData() {
        // Order matters: the refresh listeners and layout manager are set up first, then the
        // adapter is created and attached.
        content.setText("下载指南");
        mPresenter.setRecyclerView(refreshLayout, mContext, recyclerView);
        adapter = new DownLoadRvAdapter(R.layout.item_policy_rv);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.header_title_left})
    public void onViewClick(View v) {
        if (v.getId() == R.id.header_title_left) {
            finish();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下拉刷新
        pageNo = 1;
        reFresh = true;
        // Old rows are cleared before the request because handleDownLoadList appends the new page
        // rather than replacing the list.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.postDownLoadList(pageNo, typeCode, mContext);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //上拉加载
        pageNo = pageNo + 1;
        // False marks this as a next-page load: a failure rolls pageNo back and a success does not
        // scroll to the top.
        reFresh = false;
        mPresenter.postDownLoadList(pageNo, typeCode, mContext);
    }

    //typeCode=类型码
    private int typeCode = 0;

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The download address is built from the row's attachment id.
        String url = "https://file.hbggzyfwpt.cn/common/downloadFile?fileId=" + ((DownLoadBean.ListBean) baseQuickAdapter.getData().get(i)).getFuJianGuid();
        // The detail screen opens only after both storage permissions are granted.
        mPresenter.getPermissions(this, mContext, url, ((DownLoadBean.ListBean) baseQuickAdapter.getData().get(i)).getFuJianName());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        //收藏
        if (UserUtils.getUserToken() != null && !UserUtils.getUserToken().equals("")) {
            // Collecting needs a non-empty token. The publish time is sent as yyyy-MM-dd, and
            // detailUrl is the download address followed by a comma and the file name, e.g. an
            // attachment named a.pdf gives "...fileId=<id>,a.pdf".
            mPresenter.postCollect(
                    UserUtils.getUserToken(),
                    ((DownLoadBean.ListBean) baseQuickAdapter.getData().get(i)).getGuid(),
                    ((DownLoadBean.ListBean) baseQuickAdapter.getData().get(i)).getDownloadTitle(),
                    DateUtil.getDateToPatternString(((DownLoadBean.ListBean) baseQuickAdapter.getData().get(i)).getPublishTime(), "yyyy-MM-dd"),
                    "https://file.hbggzyfwpt.cn/common/downloadFile?fileId=" + ((DownLoadBean.ListBean) baseQuickAdapter.getData().get(i)).getFuJianGuid() + "," + ((DownLoadBean.ListBean) baseQuickAdapter.getData().get(i)).getFuJianName(),
                    mContext);
        } else {
            // No token, or an empty one, means the user is not logged in, so nothing is sent.
            ToastUtils.getInstance().showToast("请登录后收藏");
        }
    }
}
