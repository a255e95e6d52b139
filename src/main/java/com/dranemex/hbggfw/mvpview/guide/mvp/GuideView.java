/*
 * Callbacks the guide presenter uses to deliver a parsed page, a failed page request and the
 * outcome of a save request to the screen.
 */
package com.dranemex.hbggfw.mvpview.guide.mvp;

import com.dranemex.hbggfw.base.BaseView;
import com.dranemex.hbggfw.beans.responsebeans.GuideBean;
import com.dranemex.hbggfw.beans.responsebeans.HistoryBean;

public interface GuideView extends BaseView {

    void onGuideList(GuideBean bean);
    void onGuideListError();

    void onCollect(HistoryBean bean);
}
