/*
 * Shows a paged, type-filtered list of sample texts backed by TextPresenter. initData sets up the
 * adapter, and pull-to-refresh and load-more call postTextList with the current page and type; the
 * presenter answers through onTextList, onTextListError and onCollect. Three fields carry state
 * between these calls: typeCode picks the filter, pageNo is the page last asked for, and reFresh
 * says whether the answer replaces the list or is appended to it. Tapping a row fetches its
 * attachment, while tapping a row's child view bookmarks it, but only when a user token is stored.
 */
package com.dranemex.hbggfw.mvpview.text.activity;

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
import com.dranemex.hbggfw.beans.responsebeans.TextBean;
import com.dranemex.hbggfw.mvpview.text.adapter.TextRvAdapter;
import com.dranemex.hbggfw.mvpview.text.mvp.TextPresenter;
import com.dranemex.hbggfw.utils.DateUtil;
import com.dranemex.hbggfw.utils.ToastUtils;
import com.dranemex.hbggfw.utils.UserUtils;

/**
 * 示范文本
 */
public class TextActivity extends BaseActivity<TextPresenter> implements
        com.dranemex.hbggfw.mvpview.text.mvp.TextView, OnRefreshListener, OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * TextActivity_ViewBinding fills these fields in and sets them back to null on unbind.
     */
    @BindView(R.id.header_title_content)
    TextView content;

    @BindView(R.id.activity_text_llType)
    LinearLayout llType;
    @BindView(R.id.activity_text_tvType)
    TextView type;

    @BindView(R.id.activity_text_refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.activity_text_recyclerView)
    RecyclerView recyclerView;

    //列表适配器
    private TextRvAdapter adapter;
    //类型码：0 全部
    private int typeCode = 0;
    //当前页数
    private int pageNo = 1;
    //是否刷新
    private boolean reFresh = true;

    @Override
    public void onTextList(TextBean textBean) {
        // The presenter uses reFresh to choose between replacing and appending. It is reset to
        // true afterwards so that only an explicit load-more marks the next answer as an append.
        mPresenter.handleTextList(textBean, adapter, reFresh, recyclerView, refreshLayout);
        reFresh = true;
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onTextListError() {
        // A failed load-more rolls back its page increment: if page 3 fails, pageNo returns to 2
        // and the next load-more asks for page 3 again, while a failed refresh stays on page 1.
        // Both indicators are stopped so the layout is not left spinning.
        if (!reFresh) pageNo--;
        reFresh = true;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onBackTypeCode(int position) {
        typeCode = position;
        // Changing the type restarts paging at page 1 and clears the no-more-data flag, which an
        // earlier filter may have set, so load-more works again.
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.postTextList(pageNo, typeCode, mContext);
    }

    @Override
    public void onCollect(HistoryBean bean) {
        if (Constant.REQUEST_SUCCESS.equals(bean.getCode())) {
            Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_text;
    }

    @Override
    protected TextPresenter createPresenter() {
        return new TextPresenter();
    }

    @Override
    protected void initData() {
        content.setText("示范文本");
        adapter = new TextRvAdapter(R.layout.item_policy_rv);
        recyclerView.setAdapter(adapter);
        mPresenter.setRecyclerView(refreshLayout, mContext, recyclerView);
    }

    @OnClick({R.id.header_title_left, R.id.activity_text_llType})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.header_title_left:
                finish();
                break;
            case R.id.activity_text_llType:
                mPresenter.setType(mContext, llType, type);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下拉刷新
        pageNo = 1;
        // The old rows are cleared before the request, so a failed refresh leaves the list empty
        // rather than stale.
        reFresh = true;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.postTextList(pageNo, typeCode, mContext);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //上拉加载
        pageNo = pageNo + 1;
        // Marks the coming answer as an append; onTextList or onTextListError sets it back to
        // true.
        reFresh = false;
        mPresenter.postTextList(pageNo, typeCode, mContext);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        TextBean.DataBean bean = (TextBean.DataBean) baseQuickAdapter.getData().get(i);
        // The attachment address is ICONNEWS_URL followed by the row's attachment guid, and the
        // presenter gets the file name alongside it.
        String url = Constant.ICONNEWS_URL + bean.getFuJianGuid();
        mPresenter.getPermissions(this, mContext, url, bean.getFuJianName());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        //收藏
        if (UserUtils.getUserToken() != null && !UserUtils.getUserToken().equals("")) {
            TextBean.DataBean bean = (TextBean.DataBean) baseQuickAdapter.getData().get(i);
            // The bookmark stores the publish time as a yyyy-MM-dd string and packs the attachment
            // address and file name into one comma-joined value.
            mPresenter.postCollect(
                    UserUtils.getUserToken(),
                    bean.getGuid(),
                    bean.getTitle(),
                    DateUtil.getDateToPatternString(bean.getPublishTime(), "yyyy-MM-dd"),
                    Constant.ICONNEWS_URL + bean.getFuJianGuid() + "," + bean.getFuJianName(),
                    mContext);
        } else {
            ToastUtils.getInstance().showToast("请登录后收藏");
        }
    }
}
