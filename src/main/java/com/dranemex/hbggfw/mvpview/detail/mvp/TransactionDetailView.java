/*
 * View contract for the transaction detail screen, which receives the parsed reply to a history
 * save.
 */
package com.dranemex.hbggfw.mvpview.detail.mvp;

import com.dranemex.hbggfw.base.BaseView;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;

/**
 * ================================================
 * Description:业务办理详情的    View
 * ================================================
 */

public interface TransactionDetailView extends BaseView {
    void onHistory(HistoryBean bean);
}
