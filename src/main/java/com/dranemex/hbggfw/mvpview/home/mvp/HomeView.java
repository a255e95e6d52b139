/*
 * Callback the HomePresenter uses to hand the parsed notice response to the home screen.
 */
package com.dranemex.hbggfw.mvpview.home.mvp;

import com.dranemex.hbggfw.base.BaseView;
import com.dranemex.hbggfw.beans.responsebeans.HomeBean;

public interface HomeView extends BaseView {

    void onTodayNotice(HomeBean bean);
}
