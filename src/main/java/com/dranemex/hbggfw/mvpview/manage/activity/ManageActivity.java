/*
 * Management list screen with a search box, a count label and a paged RecyclerView inside a
 * refresh layout. A refresh, a load-more or an Enter key press each call postManageList with
 * pageNo and the search text, and the reply returns through onManageList or onManageListError.
 * pageNo and reFresh are shared between these paths: reFresh records whether the current request
 * started again from page 1.
 */
package com.dranemex.hbggfw.mvpview.manage.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.base.BaseActivity;
import com.dranemex.hbggfw.beans.responsebeans.ManageBean;
import com.dranemex.hbggfw.mvpview.manage.adapter.ManageRvAdapter;
import com.dranemex.hbggfw.mvpview.manage.mvp.ManagePresenter;
import com.dranemex.hbggfw.mvpview.manage.mvp.ManageView;
import com.dranemex.hbggfw.utils.ToastUtils;

public class ManageActivity extends BaseActivity<ManagePresenter>
        implements ManageView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.header_title_content)
    TextView content;

    @BindView(R.id.activity_manage_edtSearch)
    EditText edtSearch;

    @BindView(R.id.activity_manage_tvCount)
    TextView tvCount;

    @BindView(R.id.activity_manage_refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.activity_manage_recyclerView)
    RecyclerView recyclerView;

    /**
     * Most recently requested page; starts at 1.
     */
    private int pageNo = 1;
    private boolean reFresh = true;

    private ManageRvAdapter adapter;

    @Override
    public void onManageList(ManageBean bean) {
        // The count view, refresh layout, list and adapter are passed together with the current
        // paging state, so the presenter can apply the reply to them.
        mPresenter.handleManageList(bean, tvCount, reFresh, pageNo, refreshLayout,
                recyclerView, adapter);
    }

    @Override
    public void onManageListError() {
        // Undoes the step of a failed load-more: a failed request for page 3 sets pageNo back to
        // 2, so the next load-more asks for page 3 again. Both spinners are stopped either way.
        if (!reFresh) pageNo--;
        reFresh = true;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_manage;
    }

    @Override
    protected ManagePresenter createPresenter() {
        return new ManagePresenter();
    }

    @Override
    protected void initData() {

        content.setText("管理中心");
        // The presenter sets up the refresh layout and RecyclerView before the adapter is
        // attached.
        mPresenter.setRecyclerView(refreshLayout, mContext, recyclerView);
        adapter = new ManageRvAdapter(R.layout.item_manage_rv);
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
        // The adapter is cleared before the request, so the list stays empty until page 1 arrives.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        mPresenter.postManageList(pageNo, edtSearch.getText().toString(), mContext);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo++;
        reFresh = false;
        mPresenter.postManageList(pageNo, edtSearch.getText().toString(), mContext);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of Enter is handled. An empty search shows a toast; otherwise paging
        // resets, setNoMoreData(false) allows load-more again and page 1 is fetched. Either way
        // true is returned, so the Enter key-down is not passed on, while other events go to
        // super.
        if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            //表示执行查询操作
            if (edtSearch.getText().toString().equals("")) {
                ToastUtils.getInstance().showToast("请输入用户名、手机号");
            } else {
                pageNo = 1;
                reFresh = true;
                refreshLayout.setNoMoreData(false);
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                mPresenter.postManageList(pageNo, edtSearch.getText().toString(), mContext);
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }

    }

}
