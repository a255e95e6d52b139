/*
 * Presenter for a detail screen whose only job is passing page loading to TodayDetailModel. It
 * creates that model once, per presenter instance.
 */
package com.dranemex.hbggfw.mvpview.detail.mvp;

import android.content.Context;
import android.widget.LinearLayout;

import com.dranemex.hbggfw.base.BasePresenter;

/**
 * ================================================
 * Description:今日新规详情的  Presenter
 * ================================================
 */

public class TodayDetailPresenter extends BasePresenter<TodayDetailView> {
    private TodayDetailModel model = new TodayDetailModel();

    public void loadWeb(Context mContext, LinearLayout linearLayout, String url) {
        model.loadWeb(mContext, linearLayout, url);
    }
}
