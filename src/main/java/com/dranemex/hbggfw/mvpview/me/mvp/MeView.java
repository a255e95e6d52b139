/*
 * View contract for the personal page, adding no methods to BaseView.
 */
package com.dranemex.hbggfw.mvpview.me.mvp;

import com.dranemex.hbggfw.base.BaseView;

public interface MeView extends BaseView {
}
