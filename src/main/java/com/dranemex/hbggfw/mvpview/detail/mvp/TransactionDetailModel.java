/*
 * Builds and shows the detail page for a transaction list item and records the visit. getUrl sets
 * the header text from businessCode and picks a page path from businessCode and messageCode. It
 * appends the item's guid, plus the project type for two categories, and hands the URL to loadWeb.
 * loadWeb shows the page in an AgentWeb view with zoom settings. When a user token is present, it
 * calls the presenter's postHistory, which in turn calls this model's postHistory to send the
 * visit to the server.
 */
package com.dranemex.hbggfw.mvpview.detail.mvp;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.orhanobut.logger.Logger;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.dranemex.hbggfw.beans.responsebeans.TransactionListBean;
import com.dranemex.hbggfw.mvpview.detail.activity.TransactionDetailActivity;
import com.dranemex.hbggfw.utils.UserUtils;

/**
 * ================================================
 * Description:业务办理
 * ================================================
 */

public class TransactionDetailModel {

    public void postHistory(String token, String guid, String name, String date, String url,
                            ProgressDialogCallBack progressDialogCallBack) {
        // EasyHttp resolves this relative path against its configured base URL; all five values
        // are sent as request parameters.
        EasyHttp.post("mobile/a/history/save")
                .params("token", token)
                .params("ggGuid", guid)
                .params("ggName", name)
                .params("publishTime", date)
                .params("detailUrl", url)
                .execute(progressDialogCallBack);
    }

    public void getUrl(TransactionListBean.DataBean dataBean, int businessCode, int messageCode,
                       TextView content, final Context mContext, LinearLayout linearLayout,
                       TransactionDetailPresenter mPresenter) {
        // guid is read once and reused both in the URL and in the history record.
        String guid = dataBean.getGuid();
        // The URL stays empty when no branch matches, for example for businessCode 9, an unhandled
        // businessCode, or a messageCode outside a category's list; loadWeb is still called with
        // the empty string.
        String url = "";
        // businessCode chooses the header text and the URL family, then messageCode chooses the
        // page within that family.
        switch (businessCode) {
            case 1://工程建设
                content.setText("工程建设");
                if (messageCode == 1) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcXmxxDetail?guid=" + guid;
                } else if (messageCode == 2) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcZbggDetail?guid=" + guid;
                } else if (messageCode == 3) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcKbjlDetail?guid=" + guid;
                } else if (messageCode == 4) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcpbjggsDetail?guid=" + guid;
                } else if (messageCode == 5) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcZbjggsDetail?guid=" + guid;
                } else if (messageCode == 6) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/jsgcZtxxDetail?guid=" + guid;
                }
                break;
            case 2://政府采购
                content.setText("政府采购");
                if (messageCode == 1) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/cgggDetail?guid=" + guid;
                } else if (messageCode == 2) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/gzsxDetail?guid=" + guid;
                } else if (messageCode == 3) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/zbjggsDetail?guid=" + guid;
                } else if (messageCode == 4) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/cghtDetail?guid=" + guid;
                } else if (messageCode == 5) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/jgcfDetail?guid=" + guid;
                }
                break;
            case 3://土地出让
                content.setText("土地出让");
                // This category checks 2 before 1; the order does not matter because each
                // messageCode matches only one branch.
                if (messageCode == 2) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/gytd/crgg?guid=" + guid;
                } else if (messageCode == 1) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/gytd/cjgs?guid=" + guid;
                }
                break;
            case 4://药品药械
                content.setText("药品药械");
                // This is the only category whose URL does not depend on messageCode.
                url = "https://www.hbggzyfwpt.cn/mobile/detail/ypyx/cggg?guid=" + guid;
                break;
            case 5://国有产权
                content.setText("国有产权");
                if (messageCode == 1) {
                    // Example: guid abc with project type t gives jygg?guid=abc&projectType=t. If
                    // getProjectType returns null, Java string concatenation appends the text
                    // null.
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/gycq/jygg?guid=" + guid + "&projectType=" + dataBean.getProjectType();
                } else if (messageCode == 2) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/gycq/jyjg?guid=" + guid + "&projectType=" + dataBean.getProjectType();
                }
                break;
            case 6://排污权
                content.setText("排污权");
                if (messageCode == 1) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/pwq/jygg?guid=" + guid;
                } else if (messageCode == 2) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/pwq/jyjg?guid=" + guid;
                }
                break;
            case 7://矿业权
                content.setText("矿业权");
                if (messageCode == 1) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/kyq/crgg?guid=" + guid + "&projectType=" + dataBean.getProjectType();
                } else if (messageCode == 2) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/kyq/cjjg?guid=" + guid + "&projectType=" + dataBean.getProjectType();
                }
                break;
            case 8://补充耕地
                content.setText("补充耕地");
                if (messageCode == 1) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/bcgd/jygg?guid=" + guid;
                } else if (messageCode == 2) {
                    url = "https://www.hbggzyfwpt.cn/mobile/detail/bcgd/jyjg?guid=" + guid;
                }
                break;
            // Only the header is set here, so url stays empty.
            case 9://住房保障
                content.setText("住房保障");
                break;
        }
        // loadWeb is reached for every businessCode, including unhandled ones, where the header is
        // left untouched and the URL is empty.
        loadWeb(url, mContext, linearLayout, guid, dataBean, mPresenter);
    }

    private void loadWeb(String url, Context mContext, LinearLayout linearLayout,
                         String guid, TransactionListBean.DataBean dataBean, TransactionDetailPresenter mPresenter) {
        // The chosen URL is logged at error level so it is visible in logs.
        Logger.e("详情连接: " + url);
        // mContext must be a TransactionDetailActivity, or the cast throws ClassCastException.
        AgentWeb mAgentWeb = AgentWeb.with((TransactionDetailActivity) mContext)//传入Activity
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(url);
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // History is posted only for a logged-in user, meaning a non-null, non-empty token.
        // getUserToken is read again for each check and for the post itself.
        if (UserUtils.getUserToken() != null
                && !UserUtils.getUserToken().equals("")) {
            // The post goes through the presenter so its callback can update the view. The same
            // url, even if empty, is recorded with the item's project name and creation time.
            mPresenter.postHistory(UserUtils.getUserToken(), guid, dataBean.getProjectName(),
                    dataBean.getCreateTime(), url, mContext);
        }
    }
}
