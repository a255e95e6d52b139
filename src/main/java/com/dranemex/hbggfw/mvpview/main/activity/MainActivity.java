/*
 * Main screen that shows three fragments behind a tab layout. initData builds the fragment list
 * and one TabEntity per title, then hands both lists to CommonTabLayout, which shows the fragments
 * inside the activity_main_content container with this activity as host.
 */
package com.dranemex.hbggfw.mvpview.main.activity;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.base.BaseActivity;
import com.dranemex.hbggfw.mvpview.home.fragment.HomeFragment;
import com.dranemex.hbggfw.mvpview.main.mvp.MainPresenter;
import com.dranemex.hbggfw.mvpview.main.mvp.MainView;
import com.dranemex.hbggfw.mvpview.me.fragment.MeFragment;
import com.dranemex.hbggfw.mvpview.transaction.fragment.TransactionFragment;
import com.dranemex.hbggfw.view.TabEntity;

import java.util.ArrayList;

public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    @BindView(R.id.activity_main_tl)
    public CommonTabLayout mTabLayout;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * mTitles, both icon arrays and mFragments are matched by index, so position i in each
     * describes the same tab.
     */
    private String[] mTitles = {"首页", "交易信息", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.main_home, R.mipmap.main_transaction,
            R.mipmap.main_me};
    private int[] mIconSelectIds = {
            R.mipmap.main_unhome, R.mipmap.main_untransaction,
            R.mipmap.main_unme};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initData() {
        HomeFragment homeFragment = new HomeFragment();
        TransactionFragment transactionFragment = new TransactionFragment();
        MeFragment meFragment = new MeFragment();
        mFragments.add(homeFragment);
        mFragments.add(transactionFragment);
        mFragments.add(meFragment);

        // The loop runs over mTitles.length, so each icon array needs at least that many entries
        // or indexing throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // Must run after both lists are filled; tab i then switches to mFragments entry i.
        mTabLayout.setTabData(mTabEntities, this, R.id.activity_main_content, mFragments);

    }

}
