/*
 * Shows a paged, filterable list of transaction records with pull-to-refresh and load-more,
 * fetching each page through TransactionListPresenter and rendering it with
 * TransactionListRvAdapter. The activity owns the query state: business and message codes, date
 * and source codes, the page number and a replace-or-append flag. Every filter change and
 * pull-to-refresh resets to page 1, clears the adapter and requests again, while load-more only
 * advances the page. Responses arrive through the TransactionListView callbacks, which hand the
 * bean, the flag and the page to the presenter to fill the list. Tapping a row opens its detail
 * screen, and tapping its collection view asks the presenter to collect it.
 */
package com.dranemex.hbggfw.mvpview.transactionlist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.dranemex.hbggfw.beans.responsebeans.TransactionListBean;
import com.dranemex.hbggfw.mvpview.detail.activity.TransactionDetailActivity;
import com.dranemex.hbggfw.mvpview.keyword.activity.KeywordActivity;
import com.dranemex.hbggfw.mvpview.search.activity.SearchTransactionActivity;
import com.dranemex.hbggfw.mvpview.transactionlist.adapter.TransactionListRvAdapter;
import com.dranemex.hbggfw.mvpview.transactionlist.mvp.TransactionListPresenter;
import com.dranemex.hbggfw.mvpview.transactionlist.mvp.TransactionListView;
import com.dranemex.hbggfw.utils.ActivityUtil;

public class TransactionListActivity extends BaseActivity<TransactionListPresenter> implements TransactionListView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.header_title_content)
    TextView content;
    @BindView(R.id.activity_transactionList_llBusiness)
    LinearLayout llBusiness;
    @BindView(R.id.activity_transactionList_refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.activity_transactionList_tvBusiness)
    TextView tvBusiness;
    @BindView(R.id.activity_transactionList_tvMessage)
    TextView tvMessage;
    @BindView(R.id.activity_transactionList_recyclerView)
    RecyclerView recyclerView;
    /**
     * Current filter codes sent with every list request; choosing business code 3 in
     * onBackBusinessCode also forces the message code to 2.
     */
    private int businessCode = 1;
    private int messageCode = 1;
    /**
     * Page being requested; onLoadMore raises it before the request and onTransactionListError
     * lowers it again when that load-more fails.
     */
    private int pageNo = 1;
    private TransactionListRvAdapter adapter;
    /**
     * True when the pending request should replace the list, false while a load-more is pending;
     * set back to true after each response or failure.
     */
    private boolean reFresh = true;
    /**
     * Query codes start at "-1"; sourceCode is then taken from the "area" extra in initData, and
     * both are replaced by the keyword screen's result.
     */
    private String dateCode="-1";
    private String sourceCode="-1";
    @Override
    public void onBackBusinessCode(int backBusinessCode) {
        businessCode = backBusinessCode;
        // Business code 3 pairs with message code 2 and any other with 1; e.g. switching from 1 to
        // 3 moves messageCode from 1 to 2 before page 1 is reloaded.
        if (businessCode == 3) {
            messageCode=2;
        } else {
            messageCode=1;
        }
        pageNo = 1;
        // Clearing the no-more-data flag re-enables load-more, which an earlier last page may have
        // switched off, before the list is emptied and page 1 is requested.
        refreshLayout.setNoMoreData(false);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.postTransactionList(pageNo, dateCode, sourceCode, businessCode, messageCode, mContext);
    }

    @Override
    public void onBackMessageCode(int backMessageCode) {
        messageCode = backMessageCode;
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.postTransactionList(pageNo, dateCode, sourceCode, businessCode, messageCode, mContext);
    }

    @Override
    public void onTransactionList(TransactionListBean transactionListBean) {
        // The flag and page passed here belong to the request that just finished; reFresh is then
        // set back to true so later requests start as replacements.
        mPresenter.handleTransactionList(transactionListBean, reFresh, pageNo, refreshLayout, adapter, recyclerView);
        reFresh = true;
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onTransactionListError() {
        // Only a failed load-more undoes its page step: pageNo 3 becomes 4 in onLoadMore, and on
        // failure it returns to 3, so the next load-more asks for page 4 again. Both indicators
        // are finished because either kind of request may have failed.
        if (!reFresh) pageNo--;
        reFresh = true;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onCollect(HistoryBean historyBean) {
        // A code equal to Constant.REQUEST_SUCCESS shows a fixed success toast; any other code
        // shows the reply's own message instead.
        if(historyBean.getCode().equals(Constant.REQUEST_SUCCESS)) {
            Toast.makeText(mContext,"收藏成功",Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(mContext,historyBean.getMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_transactionlist;
    }

    @Override
    protected TransactionListPresenter createPresenter() {
        return new TransactionListPresenter();
    }

    @Override
    protected void initData() {
        content.setText("交易信息");
        // Both extras come from the starting intent; "state" is later handed to setBusMsg with the
        // two filter labels.
        int state = getIntent().getExtras().getInt("state");
        sourceCode=getIntent().getExtras().getString("area");
        // The presenter prepares the RecyclerView and refresh layout before the adapter is created
        // and attached.
        mPresenter.setRecyclerView(refreshLayout, mContext, recyclerView);
        adapter = new TransactionListRvAdapter(R.layout.transaction_cyclerview_item);
        recyclerView.setAdapter(adapter);
        mPresenter.setBusMsg(state, tvBusiness, tvMessage);
    }

    @OnClick({R.id.header_title_left, R.id.activity_transactionList_rlSearch, R.id.activity_transactionList_llBusiness, R.id.activity_transactionList_llMesssage, R.id.activity_transactionList_btnKeyword})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.header_title_left:
                finish();
                break;
            case R.id.activity_transactionList_rlSearch:
                Bundle bundle = new Bundle();
                // The search screen receives the current business and message codes.
                bundle.putInt("businessCode", businessCode);
                bundle.putInt("messageCode", messageCode);
                ActivityUtil.goNextActivity(mContext, SearchTransactionActivity.class, bundle);
                break;
            case R.id.activity_transactionList_llBusiness:
                mPresenter.setBusiness(mContext, llBusiness, tvBusiness, tvMessage);
                break;
            case R.id.activity_transactionList_llMesssage:
                mPresenter.setMessage(mContext, llBusiness, tvBusiness, tvMessage);
                break;
            case R.id.activity_transactionList_btnKeyword:
                // Started for a result, so the chosen codes come back to onActivityResult under
                // TRANSACTION_REQUESTCODE.
                ActivityUtil.goNextActivityForResult(mContext,KeywordActivity.class,null,Constant.TRANSACTION_REQUESTCODE);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 with the list cleared, keeping the current filter
        // codes.
        pageNo = 1;
        reFresh = true;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.postTransactionList(pageNo, dateCode, sourceCode, businessCode, messageCode, mContext);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before requesting; reFresh false marks this request as an append for
        // handleTransactionList and for the rollback in onTransactionListError.
        pageNo++;
        reFresh = false;
        mPresenter.postTransactionList(pageNo, dateCode, sourceCode, businessCode, messageCode, mContext);

    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("businessCode", businessCode);
        bundle.putInt("messageCode", messageCode);
        // The tapped item is cast to DataBean and passed as Serializable, together with the
        // current codes, to the detail screen.
        bundle.putSerializable("dataBean", (TransactionListBean.DataBean) baseQuickAdapter.getData().get(i));
        ActivityUtil.goNextActivity(mContext, TransactionDetailActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Child clicks come from the collection view registered in the adapter; the presenter gets
        // the adapter and position so it can find the item.
        mPresenter.collect(businessCode,messageCode,baseQuickAdapter,i,mContext);
    }
    //接受关键词分类数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the keyword screen with the matching result code is handled; its
        // codes replace the current date and source, including the "area" value from initData, and
        // the list restarts at page 1.
        if(requestCode==Constant.TRANSACTION_REQUESTCODE&&resultCode==Constant.TRANSACTION_RESULTCODE){
            dateCode=data.getStringExtra("dateCode");
            sourceCode=data.getStringExtra("sourceCode");
            pageNo=1;
            refreshLayout.setNoMoreData(false);
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            mPresenter.postTransactionList(pageNo, dateCode, sourceCode, businessCode, messageCode, mContext);
        }
    }
}
