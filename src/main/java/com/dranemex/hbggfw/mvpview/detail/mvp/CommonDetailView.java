/*
 * View contract for the general detail screen, which receives the local path of a downloaded file.
 */
package com.dranemex.hbggfw.mvpview.detail.mvp;

import com.dranemex.hbggfw.base.BaseView;

/**
 * ================================================
 * Description:通用详情的 View
 * ================================================
 */

public interface CommonDetailView extends BaseView {
    void onBackPdfPath(String pdfPath);
}
