/*
 * Callbacks the presenter uses to report list pages, list failures and collect results to the
 * screen.
 */
package com.dranemex.hbggfw.mvpview.download.mvp;

import com.dranemex.hbggfw.base.BaseView;
import com.dranemex.hbggfw.beans.responsebeans.DownLoadBean;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;

public interface DownLoadView extends BaseView {
    void onDownLoadList(DownLoadBean bean);
    void onDownLoadListError();

    void onCollect(HistoryBean bean);
}
