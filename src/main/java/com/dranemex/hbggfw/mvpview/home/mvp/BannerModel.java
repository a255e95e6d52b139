/*
 * Wraps a BGABanner. The constructor installs a click delegate and an item adapter right away, so
 * the load methods can be used as soon as the object exists. The adapter fills each page by the
 * model's runtime type: a String is loaded through Glide and an Integer is set as a drawable
 * resource id. A model of any other type leaves the page as it is.
 */
package com.dranemex.hbggfw.mvpview.home.mvp;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class BannerModel {

    BGABanner _banner;

    BannerModel(@NonNull BGABanner banner){
        _banner=banner;
        InitBanner();
    }

    private void InitBanner(){
        _banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // Logs the page as 1-based, so position 0 logs page 1.
                Log.e("1","点击了"+(position+1)+"页");
            }
        });
        _banner.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, @Nullable Object model, int position) {
                if (model instanceof String) {
                    Glide.with(itemView.getContext()).load(model).into((ImageView) itemView);
                }
                else if (model instanceof Integer){
                    Integer imageName = (Integer)model;
                    ImageView imageView = (ImageView) itemView;
                    imageView.setImageResource(imageName);
                }
            }
        });
    }

    public void loadURLImages(List<String> images){
        // The second argument is null, so no per-page text list is given with the images.
        _banner.setData(images,null);
    }

    public void loadLocalImages(List<Integer> images){
        _banner.setData(images,null);
    }
}
