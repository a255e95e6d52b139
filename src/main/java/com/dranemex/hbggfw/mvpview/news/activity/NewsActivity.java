/*
 * Shows news in two tabs, each a NewsListFragment created for one state value, paged by a
 * ViewPager under a sliding tab strip. initData builds the fragments, wires the adapter, asks the
 * presenter about the current page and binds the tabs. The back button in the header finishes the
 * activity.
 */
package com.dranemex.hbggfw.mvpview.news.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.dranemex.hbggfw.R;
import com.dranemex.hbggfw.base.BaseActivity;
import com.dranemex.hbggfw.mvpview.news.adapter.NewsVpAdapter;
import com.dranemex.hbggfw.mvpview.news.fragment.NewsListFragment;
import com.dranemex.hbggfw.mvpview.news.mvp.NewsPresenter;
import com.dranemex.hbggfw.mvpview.news.mvp.NewsView;

import java.util.ArrayList;

public class NewsActivity extends BaseActivity<NewsPresenter> implements NewsView {

    @BindView(R.id.header_title_content)
    TextView content;
    @BindView(R.id.activity_news_vp)
    ViewPager vp;
    @BindView(R.id.activity_news_tl)
    SlidingTabLayout mTabLayout;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * mTitles and mState run in parallel: tab i gets title i and the fragment for state i, so both
     * arrays must keep the same length and order.
     */
    private String[] mTitles = new String[]{"图片新闻" , "综合新闻"};
    private int[] mState = new int[]{0, 1};
    /**
     * Holds the page index passed to onCurrentItem, starting at the first tab.
     */
    private int state = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_news;
    }

    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter();
    }

    @Override
    protected void initData() {
        content.setText("新闻公告");

        // The loop variable shadows the state field, so building the fragments leaves the field
        // untouched.
        for (int state : mState){
            mFragments.add(NewsListFragment.getInstance(state));
        }

        NewsVpAdapter adapter = new NewsVpAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vp.setAdapter(adapter);
        mPresenter.getCurrentItem(vp);
        // The adapter is set before setViewPager so the tab strip can build its tabs from the
        // pager's titles.
        mTabLayout.setViewPager(vp);
    }

    @Override
    public void onCurrentItem(int page) {
        state = page;
    }

    @OnClick(R.id.header_title_left)
    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.header_title_left:
                finish();
                break;
        }
    }
}
