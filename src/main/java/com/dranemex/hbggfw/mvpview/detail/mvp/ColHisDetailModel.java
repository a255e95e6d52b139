/*
 * Supports the collection and browsing-history detail screen: it downloads a file into
 * Constant.PDF_FILE_PATH through EasyHttp, picks the header text from a state constant, and loads
 * a URL into an AgentWeb view with zoom and overview settings. Before each download it creates the
 * save folder if needed and removes any earlier file with the same name. The class holds no
 * fields; each call works only on its arguments and the shared save folder.
 */
package com.dranemex.hbggfw.mvpview.detail.mvp;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.mvpview.detail.activity.ColHisDetailActivity;

import java.io.File;

/**
 * ================================================
 * Description:我的收藏、历史浏览详情的   Model
 * ================================================
 */

public class ColHisDetailModel {
    public void downloadFile(String url, String fileName, DownloadProgressCallBack downloadProgressCallBack) {
        // Runs before the request is issued, so the folder exists and no old file of that name
        // remains when the download starts.
        createFile(fileName);
        // Progress, the saved path and errors come back only through downloadProgressCallBack.
        EasyHttp.downLoad(url)
                .savePath(Constant.PDF_FILE_PATH)
                .saveName(fileName)
                .execute(downloadProgressCallBack);
    }

    //创建文件，如果之前有该名字的文件就删除
    private void createFile(String fileName) {
        File dirFirstFolder = new File(Constant.PDF_FILE_PATH);
        if (!dirFirstFolder.exists()) { //如果该文件夹不存在，则进行创建
            dirFirstFolder.mkdirs();//创建文件夹
        }
        // This is plain string concatenation, so the file lands inside the folder only if
        // Constant.PDF_FILE_PATH ends with a separator.
        String path  = Constant.PDF_FILE_PATH + fileName;
        File file = new File(path);
        if (file.exists()){
            file.delete();
        }
    }


    public void setTitle(int state, TextView content) {
        // A state that matches neither constant leaves the text as it was.
        switch (state) {
            case Constant.DETAIL_COLLECT:
                content.setText("收藏");
                break;

            case Constant.DETAIL_HISTORY:
                content.setText("历史浏览");

                break;
        }
    }

    public void loadWeb(Context mContext, LinearLayout linearLayout, String url) {
        // mContext must be a ColHisDetailActivity, or the cast throws ClassCastException; the web
        // view fills linearLayout in both directions.
        AgentWeb mAgentWeb = AgentWeb.with((ColHisDetailActivity) mContext)//传入Activity
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(url);
        // These settings are applied after go(url) has been called, on the WebView that AgentWeb
        // created.
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
    }
}
