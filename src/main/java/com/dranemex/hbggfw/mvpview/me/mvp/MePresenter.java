/*
 * Presenter for MeView that only creates a MeModel on construction.
 */
package com.dranemex.hbggfw.mvpview.me.mvp;

import com.dranemex.hbggfw.base.BasePresenter;

public class MePresenter extends BasePresenter<MeView> {
    private MeModel model;

    public MePresenter() {
        model = new MeModel();
    }
}
