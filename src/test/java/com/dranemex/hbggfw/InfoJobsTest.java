/*
 * Drives the information screens reached from the header of 首页 through their real views under
 * Robolectric, checking both what they show and what they send to the portal. Each test opens a
 * screen with fromHome, which launches the app and taps a header view, and reads its lists through
 * list and row, which wait for enough adapter items and lay the list out before a row is read.
 * Collecting goes through collect and is checked by reading the portal's stored record back
 * through record. Where a test needs it, login must run before fromHome and grantStorage before a
 * file is opened; without them the screens only toast.
 */
package com.dranemex.hbggfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.mvpview.login.activity.LoginActivity;
import com.dranemex.hbggfw.mvpview.news.activity.NewsActivity;
import com.dranemex.hbggfw.view.ReadFileView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * News, policies, sample texts, guides, downloads and the home search, run as a user runs them: from
 * the tiles and the search box of 首页, against the portal stand-in.
 */
public class InfoJobsTest extends AppTest {

    // ------------------------------------------------------------------ jobs

    @Test
    public void news() {
        // Logging in first is what lets the later collect tap succeed instead of toasting 请登录后收藏.
        login("zhangsan", "123456");
        Activity news = fromHome(R.id.item_01);
        ViewPager vp = news.findViewById(R.id.activity_news_vp);
        // The label order is the pager order, so index 0 is picture news and index 1 is general
        // news.
        List<String> tabs = texts(news.findViewById(R.id.activity_news_tl));
        assertEquals("[图片新闻, 综合新闻]", tabs.toString());
        // Page 0 has to hold a full 12 rows before its first row is read; picture rows use the
        // iconNewsList ids and general rows the allNewsList ids.
        RecyclerView pictures = list(page(vp, 0), R.id.fragment_newsList_recyclerView, 12);
        assertEquals("省公共资源交易中心召开年度工作会议", text(row(pictures, 0), R.id.iconNewsList_rv_tvTitle));
        // tab taps the second view of the tab strip, and the pager must follow it to item 1.
        tab(news, 1);
        assertEquals(1, vp.getCurrentItem());
        RecyclerView general = list(page(vp, 1), R.id.fragment_newsList_recyclerView, 12);
        View first = row(general, 0);
        assertEquals("关于进一步规范公共资源交易活动的通知", text(first, R.id.allNewsList_rv_tvTitle));
        assertEquals("2024-06-27", text(first, R.id.allNewsList_rv_tvDate));

        // The row opens a detail screen, which next takes as the activity that the news screen
        // started.
        first.performClick();
        Activity detail = next(news);
        assertEquals("综合新闻", text(detail.getWindow().getDecorView(), R.id.header_title_content));
        // The detail page URL carries the list type (2 for general news) and the guid of the
        // tapped row.
        assertTrue(shownUrl(detail).endsWith("getXwggDetail?type=2&guid=XW-2-001"));

        // The same row is collected after the detail check, so the portal's record must match the
        // row that was opened.
        collect(first, R.id.allNewsList_rv_llCollection);
        // Index 0 is the record this user just saved.
        Map<String, String> saved = portal.collections("zhangsan").get(0);
        assertEquals("XW-2-001|关于进一步规范公共资源交易活动的通知|2024-06-27|4", record(saved));
        // The stored detailUrl has the same type and guid that the detail screen loaded.
        assertTrue(saved.get("detailUrl").endsWith("type=2&guid=XW-2-001"));
    }

    /** The news tabs keep their type when Android makes the screen anew (after a rotation, say). */
    @Test
    public void newsTabsKeepTheirTypeWhenTheScreenIsMadeAnew() {
        Activity main = launchApp();
        // The tile is tapped here rather than through fromHome, so that the started intent can be
        // handed to buildActivity and a controller that can recreate the screen is kept.
        lay((RecyclerView) main.findViewById(R.id.home_recyclerview)).getChildAt(0).findViewById(R.id.item_01).performClick();
        ActivityController<NewsActivity> news = Robolectric.buildActivity(NewsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // recreate destroys the activity and builds it again from saved state, the way a rotation
        // does.
        news.recreate();
        idle();
        // FragmentPagerAdapter tags its fragments as android:switcher:<pager id>:<position>, so
        // this finds the fragment restored at position 1 rather than a new one from the adapter.
        Fragment second = news.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.activity_news_vp + ":1");
        RecyclerView general = list(second.getView(), R.id.fragment_newsList_recyclerView, 12);
        // A general-news title in the restored page shows that it still loads general news and not
        // pictures.
        assertEquals("关于进一步规范公共资源交易活动的通知", text(row(general, 0), R.id.allNewsList_rv_tvTitle));
    }

    @Test
    public void policies() {
        login("zhangsan", "123456");
        Activity policy = fromHome(R.id.item_02);
        RecyclerView rv = list(policy, R.id.activity_policy_recyclerView, 12);
        assertEquals("中华人民共和国招标投标法", text(row(rv, 0), R.id.policy_rv_tvTitle));

        // choose opens the type pop-up and taps entry 1. The label must show 综合类, and the list
        // must reload to 4 rows.
        choose(policy, R.id.activity_policy_llType, 1);          // 综合类
        assertEquals("综合类", text(policy.getWindow().getDecorView(), R.id.activity_policy_tvType));
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        // The rank filter is applied with the type still chosen, so the 4 rows shrink to 2.
        choose(policy, R.id.activity_policy_llRank, 2);          // 省级
        assertEquals("省级", text(policy.getWindow().getDecorView(), R.id.activity_policy_tvRank));
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        View first = row(rv, 0);
        assertEquals("湖北省公共资源交易监督管理办法", text(first, R.id.policy_rv_tvTitle));
        assertEquals("湖北省评标专家和评标专家库管理办法", text(row(rv, 1), R.id.policy_rv_tvTitle));

        first.performClick();
        Activity detail = next(policy);
        assertEquals("政策法规", text(detail.getWindow().getDecorView(), R.id.header_title_content));
        // Policy details use getJyzkDetail with type 4, where news used getXwggDetail.
        assertTrue(shownUrl(detail).endsWith("getJyzkDetail?type=4&guid=ZC-003"));

        collect(first, R.id.policy_rv_llCollection);
        assertEquals("ZC-003|湖北省公共资源交易监督管理办法|2024-06-14|5", record(portal.collections("zhangsan").get(0)));
    }

    @Test
    public void sampleTexts() throws Exception {
        login("zhangsan", "123456");
        // Storage must be granted before the row is tapped; without it the tap only toasts
        // 请打开权限后进入 (see refusalsOnlyToast).
        grantStorage();
        Activity text = fromHome(R.id.item_03);
        RecyclerView rv = list(text, R.id.activity_text_recyclerView, 12);
        choose(text, R.id.activity_text_llType, 2);              // 政府采购
        // Type entry 2 (政府采购) leaves 3 rows.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        View first = row(rv, 0);
        assertEquals("湖北省政府采购公开招标文件示范文本", text(first, R.id.policy_rv_tvTitle));

        first.performClick();
        // idle lets the tap start the detail screen and its download before showsFile waits on it.
        idle();
        // The file's saved name differs from the row title, and the local copy must equal f2.pdf
        // byte for byte.
        showsFile(next(text), "示范文本", "政府采购公开招标文件示范文本.pdf", "f2.pdf");

        collect(first, R.id.policy_rv_llCollection);
        Map<String, String> saved = portal.collections("zhangsan").get(0);
        assertEquals("SF-004|湖北省政府采购公开招标文件示范文本|2024-05-08|2", record(saved));
        // File records keep fileId and file name in their detailUrl in place of a guid.
        assertTrue(saved.get("detailUrl").endsWith("fileId=f2,政府采购公开招标文件示范文本.pdf"));
    }

    @Test
    public void guides() {
        login("zhangsan", "123456");
        Activity guide = fromHome(R.id.item_04);
        RecyclerView rv = list(guide, R.id.activity_guide_recyclerView, 12);
        // The second row is used, so the test does not hold only for position 0.
        View second = row(rv, 1);
        assertEquals("数字证书办理指南", text(second, R.id.policy_rv_tvTitle));

        second.performClick();
        Activity detail = next(guide);
        assertEquals("使用指南", text(detail.getWindow().getDecorView(), R.id.header_title_content));
        assertTrue(shownUrl(detail).endsWith("getJyzkDetail?type=3&guid=ZN-002"));

        collect(second, R.id.policy_rv_llCollection);
        assertEquals("ZN-002|数字证书办理指南|2024-06-15|6", record(portal.collections("zhangsan").get(0)));
    }

    @Test
    public void downloads() throws Exception {
        login("zhangsan", "123456");
        grantStorage();
        Activity download = fromHome(R.id.item_05);
        // The download screen reuses the guide layout ids for its list.
        RecyclerView rv = list(download, R.id.activity_guide_recyclerView, 12);
        View second = row(rv, 1);
        assertEquals("数字证书办理申请表", text(second, R.id.policy_rv_tvTitle));

        second.performClick();
        idle();
        showsFile(next(download), "下载专区", "数字证书办理申请表.txt", "f4.txt");

        collect(second, R.id.policy_rv_llCollection);
        Map<String, String> saved = portal.collections("zhangsan").get(0);
        assertEquals("XZ-002|数字证书办理申请表|2024-06-19|3", record(saved));
        assertTrue(saved.get("detailUrl").endsWith("fileId=f4,数字证书办理申请表.txt"));
    }

    @Test
    public void homeSearch() throws Exception {
        grantStorage();
        // No login is needed to search; the search screen opens from the search box in the header
        // of 首页.
        Activity search = fromHome(R.id.fragment_home_search);
        ((EditText) search.findViewById(R.id.activity_homeSearch_edtSearch)).setText("程");
        search.findViewById(R.id.activity_homeSearch_rlSearch).performClick();
        RecyclerView rv = list(search, R.id.activity_homeSearch_recyclerView, 12);
        // Each kind lists its label as shown, the state extra the detail intent must carry, and
        // the prefix the target must start with.
        String[][] kinds = {{"图片新闻", "201", "XW-1-"}, {"综合新闻", "202", "XW-2-"}, {"政策法规", "203", "ZC-"},
                {"示范文本", "204", "f"}, {"使用指南", "205", "ZN-"}, {"下载专区", "206", "f"}};
        for (String[] kind : kinds) {
            View hit = null;
            // Scans the first 12 rows and stops at the first whose source label matches;
            // assertNotNull names the kind that has no hit.
            for (int i = 0; i < 12 && hit == null; i++) {
                if (("信息来源: " + kind[0]).equals(text(row(rv, i), R.id.homeSearch_rv_tvType))) hit = row(rv, i);
            }
            assertNotNull(kind[0], hit);
            assertTrue(text(hit, R.id.homeSearch_rv_tvTitle).contains("程"));
            hit.performClick();
            idle();
            // getNextStartedActivity consumes the intent, so each kind reads the intent its own
            // tap started.
            Intent started = shadowOf(search).getNextStartedActivity();
            assertTrue(started.getComponent().getClassName().endsWith(".CommonDetailActivity"));
            assertEquals(kind[0], Integer.parseInt(kind[1]), started.getIntExtra("state", 0));
            // For the two file kinds the target is whatever follows the last fileId= in the url,
            // since .* is greedy: a url ending in fileId=f4 gives f4. Other kinds use the guid
            // extra.
            String target = kind[1].equals("204") || kind[1].equals("206")
                    ? started.getStringExtra("url").replaceAll(".*fileId=", "") : started.getStringExtra("guid");
            assertTrue(kind[0] + ": " + target, target.startsWith(kind[2]));
            // Only downloads are opened here. The compared source is the target plus the extension
            // of fileName: target f4 with name a.txt gives f4.txt.
            if (kind[1].equals("206")) {
                String name = started.getStringExtra("fileName");
                showsFile(start(started), "下载专区", name, target + name.substring(name.lastIndexOf('.')));
            }
        }
    }

    /** A search with no hits leaves no rows of the search before it. */
    @Test
    public void searchWithoutHitsEmptiesTheList() {
        Activity search = fromHome(R.id.fragment_home_search);
        EditText words = search.findViewById(R.id.activity_homeSearch_edtSearch);
        words.setText("程");
        search.findViewById(R.id.activity_homeSearch_rlSearch).performClick();
        RecyclerView rv = list(search, R.id.activity_homeSearch_recyclerView, 12);
        // Rows exist before the second search, so an empty list afterwards shows the rows were
        // cleared and not that they never loaded.
        assertNotNull(row(rv, 0));
        words.setText("没有这个词");
        search.findViewById(R.id.activity_homeSearch_rlSearch).performClick();
        // 没有数据 is the toast that marks the empty answer; the test waits for it before counting.
        waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
        // lay lays the list out again, so a child count of 0 means no rows of the earlier search
        // remain on screen.
        assertEquals(0, lay(rv).getChildCount());
    }

    // ------------------------------------------------------------------ error paths

    /** Refusals that only toast: collecting without login, an empty search, a text without storage permission. */
    @Test
    public void refusalsOnlyToast() {
        // Each row gives a tile, its list and its collect button. No login and no grantStorage
        // happen in this test.
        int[][] screens = {{R.id.item_02, R.id.activity_policy_recyclerView, R.id.policy_rv_llCollection},
                {R.id.item_03, R.id.activity_text_recyclerView, R.id.policy_rv_llCollection},
                {R.id.item_04, R.id.activity_guide_recyclerView, R.id.policy_rv_llCollection},
                {R.id.item_05, R.id.activity_guide_recyclerView, R.id.policy_rv_llCollection}};
        for (int[] s : screens) {
            Activity screen = fromHome(s[0]);
            // Only one row has to be loaded before it is tapped.
            View first = row(list(screen, s[1], 1), 0);
            onlyToasts(first.findViewById(s[2]), "请登录后收藏");
            if (s[0] == R.id.item_03) {
                // Without storage permission the text row toasts and asks the system for
                // permission.
                onlyToasts(first, "请打开权限后进入");      // the system is asked, no detail screen opens
                // The only started intent is the system permission request; the null that follows
                // shows that no detail screen was started.
                assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivity().getAction());
                assertNull(shadowOf(screen).getNextStartedActivity());
            }
        }
        Activity news = fromHome(R.id.item_01);
        // Picture news is checked on its own, because its collect button sits inside a pager page.
        View picture = row(list(page(news.findViewById(R.id.activity_news_vp), 0), R.id.fragment_newsList_recyclerView, 1), 0);
        onlyToasts(picture.findViewById(R.id.iconNewsList_rv_llCollection), "请登录后收藏");

        Activity search = fromHome(R.id.fragment_home_search);
        // An empty search field refuses at once.
        onlyToasts(search.findViewById(R.id.activity_homeSearch_rlSearch), "请输入搜索内容");
    }

    /** With the portal out of reach every list, and a file, toast 请求错误. */
    @Test
    public void failedRequestToasts() {
        offline(() -> {
            for (int tile : new int[]{R.id.item_01, R.id.item_02, R.id.item_03, R.id.item_04, R.id.item_05}) {
                // Resetting before each tile stops a 请求错误 from the previous tile satisfying the
                // wait.
                ShadowToast.reset();
                fromHome(tile);
                waitFor(() -> "请求错误".equals(ShadowToast.getTextOfLatestToast()));
            }
            Activity search = fromHome(R.id.fragment_home_search);
            ShadowToast.reset();
            ((EditText) search.findViewById(R.id.activity_homeSearch_edtSearch)).setText("程");
            search.findViewById(R.id.activity_homeSearch_rlSearch).performClick();
            waitFor(() -> "请求错误".equals(ShadowToast.getTextOfLatestToast()));

            ShadowToast.reset();
            // The detail intent is built by hand with the same extras a download hit carries, so
            // the file download is tried while offline.
            Intent file = new Intent(RuntimeEnvironment.getApplication(),
                    com.dranemex.hbggfw.mvpview.detail.activity.CommonDetailActivity.class)
                    .putExtra("state", 206).putExtra("url", Constant.ICONNEWS_URL + "f4").putExtra("fileName", "x.txt");
            start(file);
            waitFor(() -> "请求错误".equals(ShadowToast.getTextOfLatestToast()));
        });
    }

    /** Failed pulls on the lists of the tiles and of the home search end, and the lists page on. */
    @Test
    public void failedPullsEndAndTheListsPageOn() {
        // Each row gives a tile, its refresh layout, its list and the count handed on to
        // failedPullsEnd. Each list must first hold 12 rows.
        int[][] screens = {{R.id.item_02, R.id.activity_policy_refreshLayout, R.id.activity_policy_recyclerView, 18},
                {R.id.item_03, R.id.activity_text_refreshLayout, R.id.activity_text_recyclerView, 15},
                {R.id.item_04, R.id.activity_guide_refreshLayout, R.id.activity_guide_recyclerView, 13},
                {R.id.item_05, R.id.activity_guide_refreshLayout, R.id.activity_guide_recyclerView, 14}};
        for (int[] s : screens) {
            Activity screen = fromHome(s[0]);
            failedPullsEnd(screen.findViewById(s[1]), list(screen, s[2], 12), s[3]);
        }
        View pictures = page(fromHome(R.id.item_01).findViewById(R.id.activity_news_vp), 0);
        failedPullsEnd(pictures.findViewById(R.id.fragment_newsList_refreshLayout),
                list(pictures, R.id.fragment_newsList_recyclerView, 12), 14);
        Activity search = fromHome(R.id.fragment_home_search);
        ((EditText) search.findViewById(R.id.activity_homeSearch_edtSearch)).setText("湖北");
        search.findViewById(R.id.activity_homeSearch_rlSearch).performClick();
        failedPullsEnd(search.findViewById(R.id.activity_homeSearch_refreshLayout),
                list(search, R.id.activity_homeSearch_recyclerView, 12), 24);
    }

    /** A page past the end toasts 没有数据, and no more is loaded after it. */
    @Test
    public void emptyPageStopsLoadingMore() {
        Activity text = fromHome(R.id.item_03);
        RecyclerView rv = list(text, R.id.activity_text_recyclerView, 12);
        // Entry 6 (其他交易) has only 2 rows, fewer than a page.
        choose(text, R.id.activity_text_llType, 6);              // 其他交易
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        View refresh = text.findViewById(R.id.activity_text_refreshLayout);
        ShadowToast.reset();
        // The pull asks for a further page; that page is empty, so 没有数据 shows and the count stays
        // at 2.
        drag(refresh, false);
        waitFor(() -> "没有数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rv.getAdapter().getItemCount());
        // A second pull must open no new waiting dialog, meaning no further request is sent after
        // an empty page.
        Dialog last = ShadowDialog.getLatestDialog();
        drag(refresh, false);
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    // ------------------------------------------------------------------ helpers

    private static void login(String user, String password) {
        // LoginActivity is started directly. waitFor(login::isFinishing) returns only on success;
        // a wrong password leaves the screen open, as MeJobsTest shows.
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.activity_login_edtName)).setText(user);
        ((EditText) login.findViewById(R.id.activity_login_edtPwd)).setText(password);
        login.findViewById(R.id.activity_login_btnLogin).performClick();
        waitFor(login::isFinishing);
    }

    private static void grantStorage() {
        // The grant is made on the application's shadow, so the app's permission checks pass for
        // both storage permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps the view of 首页's header (a tile or the search box) and opens the screen it starts. */
    private static <T extends Activity> T fromHome(int id) {
        Activity main = launchApp();
        // Child 0 of the home list is its header, which holds the tiles and the search box.
        RecyclerView home = lay(main.findViewById(R.id.home_recyclerview));
        home.getChildAt(0).findViewById(id).performClick();
        return next(main);
    }

    /** The list {@code id} below {@code in} once it holds at least {@code rows} rows. */
    private static RecyclerView list(Object in, int id, int rows) {
        // in must be an Activity or a View; any other object fails the cast to View.
        RecyclerView rv = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        // At least rows items are required, not exactly that many, so a later load that grows the
        // list does not break the wait.
        waitFor(() -> rv.getAdapter().getItemCount() >= rows);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        // findViewByPosition returns null for rows that are not laid out, so the list is laid out
        // first.
        lay(rv);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static View page(ViewPager vp, int i) {
        // Takes the adapter's fragment for position i and waits until it has a view.
        Fragment f = ((FragmentPagerAdapter) vp.getAdapter()).getItem(i);
        waitFor(() -> f.getView() != null);
        return f.getView();
    }

    private static void tab(Activity a, int i) {
        // The first child of the tab layout holds one view per tab, and child i is tab i.
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.activity_news_tl)).getChildAt(0);
        strip.getChildAt(i).performClick();
        idle();
    }

    private static String text(View in, int id) {
        // Fails with a cast error if the view is not a TextView.
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** Opens the pop-up list behind {@code anchor} and taps its entry {@code i}. */
    private static void choose(Activity a, int anchor, int i) {
        a.findViewById(anchor).performClick();
        // Reads the latest pop-up window the application has shown, which is the one the anchor
        // tap just opened.
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView entries = lay(pw.getContentView()).findViewById(R.id.policy_pw_recyclerView);
        row(entries, i).performClick();
        idle();
        // Picking an entry must also close the pop-up.
        assertTrue(!pw.isShowing());
    }

    private static void collect(View row, int button) {
        ShadowToast.reset();
        row.findViewById(button).performClick();
        // The test waits for any toast, then requires 收藏成功, so a failure toast fails at once
        // instead of timing out.
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    private static String record(Map<String, String> r) {
        // Joins four fields with |. For example, ggGuid G1, ggName A, publishTime P and type 1
        // give G1|A|P|1.
        return r.get("ggGuid") + "|" + r.get("ggName") + "|" + r.get("publishTime") + "|" + r.get("type");
    }

    private static String shownUrl(Activity detail) {
        // The web view can sit at any depth under activity_commonDetail_ll, so it is searched for.
        WebView web = find(detail.findViewById(R.id.activity_commonDetail_ll), WebView.class);
        return shadowOf(web).getLastLoadedUrl();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        // Search is depth first: the view itself, then each child in order. The first match wins,
        // and null comes back when none is found.
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The detail screen downloads the attachment into PDF_FILE_PATH and its ReadFileView shows it. */
    private static void showsFile(Activity detail, String title, String name, String source) throws Exception {
        assertEquals(title, text(detail.getWindow().getDecorView(), R.id.header_title_content));
        ReadFileView view = detail.findViewById(R.id.activity_commonDetail_readFileView);
        // The reader shows the file name once the download is done.
        waitFor(() -> texts(view).contains(name));
        // The download is looked for under Constant.PDF_FILE_PATH, by the name shown to the user.
        File saved = new File(Constant.PDF_FILE_PATH, name);
        // The portal's source file is read relative to the working directory, and the two copies
        // must be equal byte for byte.
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(new File("stubs/portal/data/files", source).toPath()),
                Files.readAllBytes(saved.toPath())));
        // After the download the detail screen hands the file to a viewer; the viewer intent's
        // data must end with the URI-encoded name.
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertTrue(viewer.getData().toString().endsWith(android.net.Uri.encode(name)));
    }

    /** Taps the view: the toast shows and no request starts (no waiting dialog). */
    private static void onlyToasts(View v, String toast) {
        // The latest dialog is noted before the tap. If the same object is still the latest after
        // the tap, no waiting dialog opened and so no request started.
        Dialog before = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        v.performClick();
        idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
    }
}
