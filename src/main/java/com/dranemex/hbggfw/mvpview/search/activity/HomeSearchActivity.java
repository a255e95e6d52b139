/*
 * Screen that runs a paged keyword search. The search button or the Enter key starts a new query
 * at page 1, pull-to-refresh reloads page 1, and load-more asks for the next page. Every request
 * goes through the presenter's postSearchList with the current pageNo and the text field. The
 * answer comes back through onSearchList or onSearchListError. pageNo and reFresh are shared
 * between the request methods and these callbacks, so the error handler can tell whether a failed
 * request was a load-more whose page increment must be undone. Item taps are handed to the
 * presenter's goDetail.
 */
package com.dranemex.hbggfw.mvpview.search.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.base.BaseActivity;
import com.dranemex.hbggfw.beans.responsebeans.HomeSearchBean;
import com.dranemex.hbggfw.mvpview.search.adapter.HomeSearchRvAdapter;
import com.dranemex.hbggfw.mvpview.search.mvp.HomeSearchPresenter;
import com.dranemex.hbggfw.mvpview.search.mvp.HomeSearchView;
import com.dranemex.hbggfw.utils.ToastUtils;

public class HomeSearchActivity extends BaseActivity<HomeSearchPresenter> implements HomeSearchView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.activity_homeSearch_edtSearch)
    EditText edtSearch;
    @BindView(R.id.activity_homeSearch_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_homeSearch_refreshLayout)
    RefreshLayout refreshLayout;
    private HomeSearchRvAdapter adapter;

    /**
     * Page of the last request. It starts at 1 and is set back to 1 whenever the list is cleared
     * for a new query or a refresh.
     */
    private int pageNo = 1;
    /**
     * True for page-1 requests and false only while a load-more request is pending. Both the
     * result and error callbacks set it back to true.
     */
    private boolean reFresh = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_homesearch;
    }

    @Override
    protected HomeSearchPresenter createPresenter() {
        return new HomeSearchPresenter();
    }

    @Override
    protected void initData() {
        mPresenter.setRecyclerView(refreshLayout, mContext, recyclerView);
        // The adapter is kept in a field because the search, refresh and result paths all clear or
        // read its data.
        adapter = new HomeSearchRvAdapter(R.layout.item_homesearch_rv);
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.activity_homeSearch_rlBack, R.id.activity_homeSearch_rlSearch})
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.activity_homeSearch_rlBack:
                finish();
                break;
            case R.id.activity_homeSearch_rlSearch:
                // An empty field only shows a toast and sends nothing. Any other text starts a new
                // search, including text made only of spaces.
                if (edtSearch.getText().toString().equals("")) {
                    ToastUtils.getInstance().showToast("请输入搜索内容");
                } else {
                    // A new query restarts at page 1 and re-enables load-more, in case an earlier
                    // query had reached the end. It also empties the list before the request, so
                    // old results never mix with the new ones.
                    pageNo = 1;
                    refreshLayout.setNoMoreData(false);
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    mPresenter.postSearchList(pageNo, edtSearch, mContext);
                }
                break;
        }
    }

    @Override
    public void onSearchList(HomeSearchBean bean) {
        // The flag is passed before it is reset, so handleSearchList sees whether this response
        // answers a load-more.
        mPresenter.handleSearchList(bean, adapter, reFresh, recyclerView, refreshLayout);
        reFresh = true;
        // Item clicks are wired only after a result has arrived, and the listener is set again on
        // each result.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onSearchListError() {
        // This undoes the increment of a failed load-more. For example, if page 3 fails, pageNo
        // goes back to 2, so the next load-more asks for page 3 again. Both indicators are stopped
        // because either kind of request may have been running.
        if (!reFresh) pageNo--;
        reFresh = true;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 1;
        reFresh = true;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.postSearchList(pageNo, edtSearch, mContext);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the request. onSearchListError rolls it back if this page
        // fails.
        pageNo++;
        reFresh = false;
        mPresenter.postSearchList(pageNo, edtSearch, mContext);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down half of Enter is handled, and it is consumed even when the field is
        // empty. Every other event, including Enter key-up, goes to the default dispatch.
        if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (edtSearch.getText().toString().equals("")) {
                ToastUtils.getInstance().showToast("请输入搜索内容");
            } else {
                pageNo = 1;
                refreshLayout.setNoMoreData(false);
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                mPresenter.postSearchList(pageNo, edtSearch, mContext);
            }
            return true;

        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        mPresenter.goDetail(baseQuickAdapter,position,mContext,this);
    }
}
