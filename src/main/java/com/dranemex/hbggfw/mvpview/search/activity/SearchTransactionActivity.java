/*
 * Screen that lists transactions filtered by a business code, a message code and the search text,
 * with paging, pull-to-refresh and per-item collect. Both codes arrive in the start intent and are
 * shown through the presenter's setBusMsg. The user can change them through the presenter's
 * setBusiness and setMessage. New codes come back to onBackBusinessCode and onBackMessageCode, and
 * each change restarts the list at page 1. Every request goes through postTransactionList with
 * pageNo, both codes and the text field, and its answer arrives in onTransactionList or
 * onTransactionListError. pageNo and reFresh tie each answer to the request that caused it, and
 * they let a failed load-more roll its page back.
 */
package com.dranemex.hbggfw.mvpview.search.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.dranemex.hbggfw.mvpview.search.mvp.SearchTransactionPresenter;
import com.dranemex.hbggfw.mvpview.search.mvp.SearchTransactionView;
import com.dranemex.hbggfw.mvpview.transactionlist.adapter.TransactionListRvAdapter;
import com.dranemex.hbggfw.utils.ActivityUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

public class SearchTransactionActivity extends BaseActivity<SearchTransactionPresenter> implements SearchTransactionView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.header_title_content)
    TextView content;
    @BindView(R.id.activity_searchTransaction_edtSearch)
    EditText edtSearch;
    @BindView(R.id.activity_searchTransaction_llBusiness)
    LinearLayout llBusiness;
    @BindView(R.id.activity_searchTransaction_tvBusiness)
    TextView tvBusiness;
    @BindView(R.id.activity_searchTransaction_tvMessage)
    TextView tvMessage;
    @BindView(R.id.activity_searchTransaction_refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.activity_searchTransaction_recyclerView)
    RecyclerView recyclerView;
    private TransactionListRvAdapter adapter;

    /**
     * Both codes start at 1, but initData overwrites them from the intent before any request is
     * made.
     */
    private int businessCode = 1;
    private int messageCode = 1;
    private int pageNo = 1;
    /**
     * False only while a load-more is pending. It is reset to true by both result callbacks.
     */
    private boolean reFresh = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_searchtransaction;
    }

    @Override
    protected SearchTransactionPresenter createPresenter() {
        return new SearchTransactionPresenter();
    }

    @Override
    protected void initData() {
        content.setText("交易信息");
        // The starting intent must carry extras. A missing key yields 0 from getInt, not the
        // default of 1 above.
        businessCode = getIntent().getExtras().getInt("businessCode");
        messageCode = getIntent().getExtras().getInt("messageCode");
        mPresenter.setRecyclerView(refreshLayout, mContext, recyclerView);
        adapter = new TransactionListRvAdapter(R.layout.transaction_cyclerview_item);
        recyclerView.setAdapter(adapter);
        mPresenter.setBusMsg(businessCode, messageCode, tvBusiness, tvMessage);
    }

    @OnClick({R.id.header_title_left, R.id.activity_searchTransaction_llBusiness, R.id.activity_searchTransaction_llMesssage})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.header_title_left:
                finish();
                break;
            case R.id.activity_searchTransaction_llBusiness:
                // The business and message rows both hand all four views to the presenter. The
                // chosen value returns through the onBack callbacks below, not through this click.
                mPresenter.setBusiness(mContext, llBusiness, tvBusiness, tvMessage);
                break;
            case R.id.activity_searchTransaction_llMesssage:
                mPresenter.setMessage(mContext, llBusiness, tvBusiness, tvMessage);
                break;
        }
    }

    @Override
    public void onBackBusinessCode(int businessCode) {
        this.businessCode = businessCode;
        // Business code 3 pairs with message code 2, and any other business code pairs with
        // message code 1. So picking business 3 also switches the message filter to 2 without a
        // separate choice.
        if (businessCode==3){
            messageCode=2;
        }else {
            messageCode=1;
        }
        // Any filter change resets paging, re-enables load-more and clears the list before
        // fetching page 1 with the new codes.
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.postTransactionList(pageNo, this.businessCode, messageCode, edtSearch, mContext);
    }

    @Override
    public void onBackMessageCode(int messageCode) {
        this.messageCode = messageCode;
        pageNo = 1;
        refreshLayout.setNoMoreData(false);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.postTransactionList(pageNo, businessCode, this.messageCode, edtSearch, mContext);
    }

    @Override
    public void onTransactionList(TransactionListBean bean) {
        // pageNo is passed along with reFresh, so the presenter sees which page this response
        // belongs to and whether it answers a load-more.
        mPresenter.handleTransactionList(bean, reFresh, pageNo, refreshLayout, adapter, recyclerView);
        reFresh = true;
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onTransactionListError() {
        // A failed load-more steps the page back. For example, a failed page 4 leaves pageNo at 3,
        // so the next load-more asks for page 4 again.
        if (!reFresh) pageNo--;
        reFresh = true;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onCollect(HistoryBean bean) {
        // Success is decided only by comparing the response code with Constant.REQUEST_SUCCESS. In
        // every other case the response's own message becomes the toast text.
        if (bean.getCode().equals(Constant.REQUEST_SUCCESS)) {
            Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh keeps both current codes and the current text, and reloads from page 1.
        pageNo = 1;
        reFresh = true;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.postTransactionList(pageNo, businessCode, messageCode, edtSearch, mContext);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo++;
        reFresh = false;
        mPresenter.postTransactionList(pageNo, businessCode, messageCode, edtSearch, mContext);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("businessCode", businessCode);
        bundle.putInt("messageCode", messageCode);
        // The item at the position is cast to TransactionListBean.DataBean, so the adapter's data
        // must hold that type. It travels to the detail screen as a Serializable, together with
        // both current codes.
        bundle.putSerializable("dataBean", (TransactionListBean.DataBean) baseQuickAdapter.getData().get(position));
        ActivityUtil.goNextActivity(mContext, TransactionDetailActivity.class, bundle);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Any child-view click on an item is treated as a collect for that position under the
        // current codes. The answer arrives in onCollect.
        mPresenter.collect(businessCode, messageCode, baseQuickAdapter, position, mContext);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter refuses to search with an empty field, while the filter callbacks above fetch even
        // when the text is empty. Enter key-down is consumed in both cases.
        if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (edtSearch.getText().toString().equals("")) {
                ToastUtils.getInstance().showToast("请输入搜索内容");
            } else {
                pageNo = 1;
                refreshLayout.setNoMoreData(false);
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                mPresenter.postTransactionList(pageNo, businessCode, messageCode, edtSearch, mContext);
            }
            return true;

        }
        return super.dispatchKeyEvent(event);
    }
}
