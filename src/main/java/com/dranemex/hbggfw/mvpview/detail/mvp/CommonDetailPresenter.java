/*
 * Presenter for the general detail screen that hands download and page loading to
 * CommonDetailModel. downloadPDF shows a waiting dialog from the download's start until it
 * completes or fails. It then either passes the saved path to the view through onBackPdfPath or
 * shows an error toast.
 */
package com.dranemex.hbggfw.mvpview.detail.mvp;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;
import com.dranemex.hbggfw.base.BasePresenter;
import com.dranemex.hbggfw.utils.NetWaitUtil;
import com.dranemex.hbggfw.utils.ToastUtils;

/**
 * ================================================
 * Description:通用详情的  Presenter
 * ================================================
 */

public class CommonDetailPresenter extends BasePresenter<CommonDetailView> {
    private CommonDetailModel model = new CommonDetailModel();

    public void downloadPDF(Context mContext, String url, String fileName) {
        // The dialog is built up front and captured by the callback; it appears only once onStart
        // fires.
        Dialog dialog = NetWaitUtil.createDialog(mContext).getDialog();
        model.downloadFile(url, fileName, new DownloadProgressCallBack() {
            // Byte progress is not used.
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {

            }

            @Override
            public void onComplete(String path) {
                dialog.dismiss();
                // The dialog is dismissed before the view receives the path.
                getView().onBackPdfPath(path);
            }

            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onError(ApiException e) {
                dialog.dismiss();
                ToastUtils.getInstance().showToast("请求错误");
            }
        });
    }

    public void loadWeb(Context mContext, LinearLayout linearLayout, String url) {
        model.loadWeb(mContext, linearLayout, url);
    }
}
