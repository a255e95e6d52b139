/*
 * Runs the home screen list: it binds a RecyclerView, attaches a HomeRecylerAdapter and asks the
 * HomePresenter to fetch the day's notices once the view is ready. When the presenter calls back
 * through onTodayNotice, the response and this same adapter go back to the presenter, which turns
 * the response into rows.
 */
package com.dranemex.hbggfw.mvpview.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.base.BaseFragment;
import com.dranemex.hbggfw.beans.responsebeans.HomeBean;
import com.dranemex.hbggfw.mvpview.home.mvp.HomePresenter;
import com.dranemex.hbggfw.mvpview.home.mvp.HomeRecylerAdapter;
import com.dranemex.hbggfw.mvpview.home.mvp.HomeView;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {

    @BindView(R.id.home_recyclerview)
    RecyclerView recyclerView;

    private HomeRecylerAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initData(View view) {
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is created before the request is sent because the callback passes this field
        // to the presenter.
        adapter=new HomeRecylerAdapter(getContext());
        recyclerView.setAdapter(adapter);
        mPresenter.postTodayNotice(mContext);
    }

    @Override
    public void onTodayNotice(HomeBean bean) {
        mPresenter.handleTodayNotice(bean,adapter);
    }

}
