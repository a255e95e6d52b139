/*
 * View contract for the first registration screen. It adds nothing to BaseView.
 */
package com.dranemex.hbggfw.mvpview.regist.mvp;

import com.dranemex.hbggfw.base.BaseView;

public interface RegistView extends BaseView {
}
