/*
 * Presenter for the news screen. Its one call passes a ViewPager and the presenter itself to
 * NewsModel's getCurrentItem.
 */
package com.dranemex.hbggfw.mvpview.news.mvp;

import android.support.v4.view.ViewPager;

import com.dranemex.hbggfw.base.BasePresenter;

public class NewsPresenter extends BasePresenter<NewsView>{
    private NewsModel model;

    public NewsPresenter() {
        model = new NewsModel();
    }

    public void getCurrentItem(ViewPager vp) {
        model.getCurrentItem(vp,this);
    }
}
