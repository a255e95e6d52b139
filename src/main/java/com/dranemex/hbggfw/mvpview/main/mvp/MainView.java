/*
 * View contract for the main screen, adding nothing beyond BaseView.
 */
package com.dranemex.hbggfw.mvpview.main.mvp;

import com.dranemex.hbggfw.base.BaseView;

public interface MainView extends BaseView {
}
