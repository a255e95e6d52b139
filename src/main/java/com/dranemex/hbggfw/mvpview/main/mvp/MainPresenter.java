/*
 * Presenter for the main screen; it only holds a MainModel instance.
 */
package com.dranemex.hbggfw.mvpview.main.mvp;

import com.dranemex.hbggfw.base.BasePresenter;

public class MainPresenter extends BasePresenter<MainView> {

    private MainModel model = new MainModel();

}
