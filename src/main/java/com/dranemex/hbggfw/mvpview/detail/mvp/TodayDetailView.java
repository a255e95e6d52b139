package com.dranemex.hbggfw.mvpview.detail.mvp;

import com.dranemex.hbggfw.base.BaseView;

/**
 * ================================================
 * Description:今日新规详情的    View
 * ================================================
 */

public interface TodayDetailView extends BaseView {

}
