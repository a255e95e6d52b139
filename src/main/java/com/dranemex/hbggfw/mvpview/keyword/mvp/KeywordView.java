/*
 * Callback the presenter uses to deliver a parsed server response.
 */
package com.dranemex.hbggfw.mvpview.keyword.mvp;

import com.dranemex.hbggfw.base.BaseView;
import com.dranemex.hbggfw.beans.responsebeans.ResponseBean;

public interface KeywordView extends BaseView {
    void onHandle(ResponseBean responseBean);

}
