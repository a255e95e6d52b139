/*
 * Forwards banner image lists to a BannerModel that it builds around the given banner, so the
 * banner is set up as soon as this presenter is constructed.
 */
package com.dranemex.hbggfw.mvpview.home.mvp;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dranemex.hbggfw.base.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class BannerPresenter extends BasePresenter {

    private BannerModel model;

    public BannerPresenter(@NonNull BGABanner banner){
        model = new BannerModel(banner);
    }

    public void loadURLImages(List<String> images){
        model.loadURLImages(images);
    }

    public void loadLocalImages(List<Integer> images){
        model.loadLocalImages(images);
    }
}
