/*
 * Callbacks that the presenter and filter popups use to deliver list pages, list failures, chosen
 * filter positions and bookmark results to the policy screen.
 */
package com.dranemex.hbggfw.mvpview.policy.mvp;

import com.dranemex.hbggfw.base.BaseView;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;
import com.dranemex.hbggfw.beans.responsebeans.PolicyBean;

public interface PolicyView extends BaseView {
    void onPolicyList(PolicyBean policyBean);
    void onPolicyListError();
    void onBackTypeCode(int backTypeCode);
    void onBackRankCode(int backRankCode);
    void onCollect(HistoryBean historyBean);
}
