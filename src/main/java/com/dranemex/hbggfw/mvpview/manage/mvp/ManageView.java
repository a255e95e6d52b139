/*
 * Callbacks through which ManagePresenter delivers the manager list, or a failed request, to its
 * screen.
 */
package com.dranemex.hbggfw.mvpview.manage.mvp;

import com.dranemex.hbggfw.base.BaseView;
import com.dranemex.hbggfw.beans.responsebeans.ManageBean;

public interface ManageView extends BaseView {
    /**
     * 获取管理人员
     * @param bean
     */
    void onManageList(ManageBean bean);

    /**
     * 获取管理人员失败
     */
    void onManageListError();
}
