/*
 * Reports which page a ViewPager is showing to the view held by a NewsPresenter. It reports the
 * current page once at once, then again on every page selection.
 */
package com.dranemex.hbggfw.mvpview.news.mvp;

import android.support.v4.view.ViewPager;

public class NewsModel {

    /**
     * 把当前显示的页面报告给 View：先报告一次当前页，之后每次翻页都报告新页面。
     */
    public void getCurrentItem(ViewPager vp, final NewsPresenter presenter) {
        // Each call adds a new listener and none is ever removed, so calling this twice on one
        // pager reports each page change twice.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The presenter's view may already be detached by the time a page is selected, so
                // it is checked on every callback rather than once up front.
                if (presenter.getView() != null) {
                    presenter.getView().onCurrentItem(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // onPageSelected does not fire for the page already showing, so that page is reported here
        // by hand.
        if (presenter.getView() != null) {
            presenter.getView().onCurrentItem(vp.getCurrentItem());
        }
    }
}
