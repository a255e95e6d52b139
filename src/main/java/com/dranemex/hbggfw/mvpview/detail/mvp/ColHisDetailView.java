/*
 * View contract for the collection and history detail screen, called with the local path of a
 * downloaded file.
 */
package com.dranemex.hbggfw.mvpview.detail.mvp;

import com.dranemex.hbggfw.base.BaseView;

/**
 * ================================================
 * Description:我的收藏、历史浏览详情的    View
 * ================================================
 */

public interface ColHisDetailView extends BaseView {
    void onBackPdfPath(String pdfPath);
}
