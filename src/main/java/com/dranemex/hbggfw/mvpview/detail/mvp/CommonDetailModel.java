/*
 * Offers two actions to detail screens. The first downloads a file into Constant.PDF_FILE_PATH
 * after making sure that folder exists and removing any old copy with the same name. The second
 * shows a URL in an AgentWeb-hosted WebView that fills a given LinearLayout, with pinch zoom and
 * page fit to screen width.
 */
package com.dranemex.hbggfw.mvpview.detail.mvp;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.dranemex.hbggfw.app.Constant;

import java.io.File;

/**
 * ================================================
 * Description:通用详情的   Model
 * ================================================
 */

public class CommonDetailModel {
    /**
     * Progress, completion and failure are reported only through the given callback, which
     * EasyHttp calls.
     */
    public void downloadFile(String url, String fileName, DownloadProgressCallBack downloadProgressCallBack) {
        // Must run before the request, so the folder exists and no file with the same name is left
        // over.
        createFile(fileName);
        EasyHttp.downLoad(url)
                .savePath(Constant.PDF_FILE_PATH)
                .saveName(fileName)
                .execute(downloadProgressCallBack);
    }

    //创建文件夹，如果之前有该名字的文件就删除
    private void createFile(String fileName) {
        // Creates any missing parent folders. mkdirs is skipped when the folder already exists.
        File dirFirstFolder = new File(Constant.PDF_FILE_PATH);
        if (!dirFirstFolder.exists()) {
            dirFirstFolder.mkdirs();
        }
        File file = new File(Constant.PDF_FILE_PATH + fileName);
        // Removes the earlier copy so the new download takes its place.
        if (file.exists()) {
            file.delete();
        }
    }

    public void loadWeb(Context mContext, LinearLayout linearLayout, String url) {
        // Casts the context to Activity, so passing an application context throws
        // ClassCastException.
        AgentWeb mAgentWeb = AgentWeb.with((Activity) mContext)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        // The WebView is reached through AgentWeb's creator so its settings can be changed after
        // the page is requested.
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        WebSettings webSettings = webView.getSettings();
        // Enabling built-in zoom while hiding the display controls allows pinch zoom with no
        // on-screen zoom buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
    }
}
