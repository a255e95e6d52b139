/*
 * Shows a paged, filterable list of transactions and sends its requests through
 * TransactionPresenter. Fields hold the current filters (business, message, date and source codes)
 * and the paging state (pageNo and reFresh). Each filter change, pull-to-refresh or keyword result
 * resets to page 1, clears the adapter and posts a new request, while load-more advances the page.
 * Responses come back through the TransactionView callbacks, which pass them to the presenter and
 * set reFresh back to true. Tapping an item opens the detail screen, and tapping a child view asks
 * the presenter to collect the item.
 */
package com.dranemex.hbggfw.mvpview.transaction.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.dranemex.hbggfw.base.BaseFragment;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.beans.responsebeans.TransactionListBean;
import com.dranemex.hbggfw.mvpview.detail.activity.TransactionDetailActivity;
import com.dranemex.hbggfw.mvpview.keyword.activity.KeywordActivity;
import com.dranemex.hbggfw.mvpview.search.activity.SearchTransactionActivity;
import com.dranemex.hbggfw.mvpview.transaction.mvp.TransactionPresenter;
import com.dranemex.hbggfw.mvpview.transaction.mvp.TransactionView;
import com.dranemex.hbggfw.mvpview.transactionlist.adapter.TransactionListRvAdapter;
import com.dranemex.hbggfw.utils.ActivityUtil;

public class TransactionFragment extends BaseFragment<TransactionPresenter> implements TransactionView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.header_title_content)
    TextView titleView;
    @BindView(R.id.header_title_back)
    ImageView backImageView;
    @BindView(R.id.transaction_type_business)
    LinearLayout llBusiness;
    @BindView(R.id.transaction_type_tvBusiness)
    TextView tvBusiness;
    @BindView(R.id.transaction_type_tvMessage)
    TextView tvMessage;
    @BindView(R.id.transaction_refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.transaction_recyclerview)
    RecyclerView recyclerView;
    /**
     * Start values used until the user picks other filters; dateCode and sourceCode stay "-1"
     * until the keyword screen returns.
     */
    private int businessCode = 1;
    private int messageCode = 1;
    private int pageNo = 1;
    /**
     * False only between onLoadMore and its reply. It is passed to the presenter with each result
     * and lets the error path undo the page increment.
     */
    private boolean reFresh = true;
    private String dateCode = "-1";
    private String sourceCode = "-1";
    private TransactionListRvAdapter adapter;

    @Override
    public void onBackBusinessCode(int backBusinessCode) {
        this.businessCode = backBusinessCode;
        // Business code 3 pairs with message code 2, and any other business code with 1; e.g.
        // picking 3 sends page 1 with messageCode 2.
        if (businessCode == 3) {
            messageCode = 2;
        } else {
            messageCode = 1;
        }
        pageNo = 1;
        // Clears the no-more-data mark left by an earlier last page, so load-more works again for
        // the new filter.
        refreshLayout.setNoMoreData(false);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.postTransactionList(pageNo, dateCode, sourceCode, businessCode, messageCode, mContext);
    }

    @Override
    public void onBackMessageCode(int backMessageCode) {
        this.messageCode = backMessageCode;
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.postTransactionList(pageNo, dateCode, sourceCode, businessCode, messageCode, mContext);
    }

    @Override
    public void onTransactionList(TransactionListBean transactionListBean) {
        mPresenter.handleTransactionList(transactionListBean, reFresh, pageNo, refreshLayout, adapter, recyclerView);
        reFresh = true;
        // The listeners are set again after each result; these are plain setters, so repeating
        // them with the same fragment changes nothing.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onTransactionListError() {
        // Undoes the load-more increment so the next attempt asks for the same page: e.g. page 3
        // fails, pageNo drops to 2, and the next load-more requests 3 again.
        if (!reFresh) pageNo--;
        reFresh = true;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onCollect(HistoryBean historyBean) {
        // A matching code shows a fixed success toast; otherwise the server's message is shown.
        if (historyBean.getCode().equals(Constant.REQUEST_SUCCESS)) {
            Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, historyBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_transaction;
    }

    @Override
    protected TransactionPresenter createPresenter() {
        return new TransactionPresenter();
    }

    @Override
    protected void initData(View view) {
        titleView.setText("交易信息");
        backImageView.setVisibility(View.INVISIBLE);
        // The fragment itself is passed as the refresh and load-more listener; the adapter is
        // created and attached right after.
        mPresenter.setRecyclerView(refreshLayout, mContext, this, recyclerView);
        adapter = new TransactionListRvAdapter(R.layout.transaction_cyclerview_item);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.fragment_home_search, R.id.transaction_select_keyword, R.id.transaction_type_business, R.id.transaction_type_messsage})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_home_search:
                Bundle bundle = new Bundle();
                bundle.putInt("businessCode", businessCode);
                bundle.putInt("messageCode", messageCode);
                ActivityUtil.goNextActivity(mContext, SearchTransactionActivity.class, bundle);
                break;
            case R.id.transaction_select_keyword:
                Intent intent = new Intent(mContext, KeywordActivity.class);
                // The keyword screen's answer arrives in onActivityResult under this request code.
                startActivityForResult(intent, Constant.TRANSACTION_REQUESTCODE);
                break;
            case R.id.transaction_type_business:
                mPresenter.setBusiness(mContext, llBusiness, tvBusiness, tvMessage);
                break;
            case R.id.transaction_type_messsage:
                mPresenter.setMessage(mContext, llBusiness, tvBusiness, tvMessage);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 and empties the list before sending the request.
        pageNo = 1;
        reFresh = true;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.postTransactionList(pageNo, dateCode, sourceCode, businessCode, messageCode, mContext);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before the request; onTransactionListError steps it back if the
        // request fails.
        pageNo++;
        reFresh = false;
        mPresenter.postTransactionList(pageNo, dateCode, sourceCode, businessCode, messageCode, mContext);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("businessCode", businessCode);
        bundle.putInt("messageCode", messageCode);
        // The adapter's row is cast to TransactionListBean.DataBean and passed whole, so that type
        // must be Serializable.
        bundle.putSerializable("dataBean", (TransactionListBean.DataBean) adapter.getData().get(position));
        ActivityUtil.goNextActivity(mContext, TransactionDetailActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The presenter gets the adapter and the position so it can find the tapped item.
        mPresenter.collect(businessCode, messageCode, baseQuickAdapter, position, mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New date and source filters are applied only when both the request code and the result
        // code match; otherwise the list is left as it is.
        if (requestCode == Constant.TRANSACTION_REQUESTCODE && resultCode == Constant.TRANSACTION_RESULTCODE) {
            dateCode = data.getStringExtra("dateCode");
            sourceCode = data.getStringExtra("sourceCode");
            pageNo = 1;
            refreshLayout.setNoMoreData(false);
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            mPresenter.postTransactionList(pageNo, dateCode, sourceCode, businessCode, messageCode, mContext);
        }
    }
}
