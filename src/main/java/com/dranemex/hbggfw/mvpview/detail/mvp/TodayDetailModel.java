/*
 * Shows a URL in an AgentWeb-hosted WebView that fills the given LinearLayout. It then turns on
 * pinch zoom without zoom buttons and fits the page to the screen width, using the same steps as
 * CommonDetailModel.loadWeb.
 */
package com.dranemex.hbggfw.mvpview.detail.mvp;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;

/**
 * ================================================
 * Description:今日新规详情的   Model
 * ================================================
 */

public class TodayDetailModel {

    public void loadWeb(Context mContext, LinearLayout linearLayout, String url) {
        // The context must be an Activity, because the cast throws ClassCastException for any
        // other context.
        AgentWeb mAgentWeb = AgentWeb.with((Activity) mContext)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
        // Settings are changed on the WebView that AgentWeb created, after the page has been
        // requested.
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        WebSettings webSettings = webView.getSettings();
        // Pinch zoom stays on while setDisplayZoomControls(false) hides the on-screen buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
    }
}
