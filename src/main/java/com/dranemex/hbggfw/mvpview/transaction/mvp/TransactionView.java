/*
 * Callbacks that deliver a parsed list, signal a failed list request, report newly chosen business
 * or message codes, and return a collect result.
 */
package com.dranemex.hbggfw.mvpview.transaction.mvp;

import com.dranemex.hbggfw.base.BaseView;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.beans.responsebeans.TransactionListBean;

public interface TransactionView extends BaseView {
    void onTransactionList(TransactionListBean transactionListBean);
    void onTransactionListError();
    void onBackBusinessCode(int buisinessCode);
    void onBackMessageCode(int messageCode);
    void onCollect(HistoryBean historyBean);
}
