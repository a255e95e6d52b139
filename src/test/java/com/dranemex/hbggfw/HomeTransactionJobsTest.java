/*
 * Drives the home page, the transaction lists, the keyword filter, the search and the detail
 * screens under Robolectric with the clicks, popup picks and touch drags a user makes, then checks
 * the rows, started intents, toasts and the records the portal server keeps. Each test begins from
 * launchApp or openList and acts through tap, pick, pullUp or tapRow, which end in settle, so
 * every EasyHttp call has finished and its answer has run on the main looper before the next
 * assertion. Lists are compared through their adapter data, not their laid-out rows. Login state
 * is set up by login, straight against the portal, before any screen opens.
 */
package com.dranemex.hbggfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dranemex.hbggfw.beans.responsebeans.LoginBean;
import com.dranemex.hbggfw.beans.responsebeans.TransactionListBean;
import com.dranemex.hbggfw.mvpview.detail.activity.TodayDetailActivity;
import com.dranemex.hbggfw.mvpview.detail.activity.TransactionDetailActivity;
import com.dranemex.hbggfw.mvpview.keyword.mvp.KeywordBean;
import com.dranemex.hbggfw.mvpview.keyword.mvp.SectionBean;
import com.dranemex.hbggfw.mvpview.search.activity.SearchTransactionActivity;
import com.dranemex.hbggfw.mvpview.transactionlist.activity.TransactionListActivity;
import com.dranemex.hbggfw.utils.JsonUtil;
import com.dranemex.hbggfw.utils.UserUtils;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.Request;

/** The home page and the transaction information screens, run as a user runs them. */
public class HomeTransactionJobsTest extends AppTest {
    /**
     * The nine home entries in grid order: chosenAreaIsShownSavedAndPassedOn expects entry i to
     * start the list with state 101 + i, so home_msg_11 gives 101 and home_msg_33 gives 109, and
     * the order here must keep to that.
     */
    private static final int[] ENTRIES = {R.id.home_msg_11, R.id.home_msg_12, R.id.home_msg_13, R.id.home_msg_21,
            R.id.home_msg_22, R.id.home_msg_23, R.id.home_msg_31, R.id.home_msg_32, R.id.home_msg_33};

    // ------------------------------------------------------------------ jobs

    @Test
    public void todaysNoticesShowAndOpenTheirPage() {
        Activity main = launchApp();
        RecyclerView home = main.findViewById(R.id.home_recyclerview);
        // Settling before the layout lets the notices answered by the portal reach the adapter, so
        // the ten children below include the notice rows.
        settle();
        lay(home);
        // The notice rows are expected to show the current date, so the expected text is worked
        // out at run time.
        String today = LocalDate.now().toString();
        assertEquals(10, home.getChildCount());
        assertEquals(Arrays.asList("武汉市应急救援物资采购项目采购公告", "政府采购", today), texts(home.getChildAt(1)));
        assertEquals(Arrays.asList("湖北省职业技术学院实训楼工程中标候选人公示", "建设工程", today), texts(home.getChildAt(2)));
        // next(main) opens the intent this click started; only the end of the url is checked
        // because the host is the portal server's.
        home.getChildAt(1).findViewById(R.id.home_item_rlItem).performClick();
        assertTrue(url(next(main)).endsWith("/mobile/detail/cgggDetail?guid=GG-014"));
        home.getChildAt(2).findViewById(R.id.home_item_rlItem).performClick();
        // The second notice is also checked to open TodayDetailActivity, not just to load a url.
        Activity detail = next(main);
        assertTrue(detail instanceof TodayDetailActivity);
        assertTrue(url(detail).endsWith("/mobile/detail/jsgcZbggDetail?guid=GG-013"));
    }

    @Test
    public void homeBannerShowsTheThreeLocalImages() {
        Activity main = launchApp();
        RecyclerView home = main.findViewById(R.id.home_recyclerview);
        lay(home);
        // The banner's paging view is taken as the first child of home_banner_view.
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager)
                ((ViewGroup) home.findViewById(R.id.home_banner_view)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        Set<Integer> shown = new LinkedHashSet<>();
        // Each page is set without smooth scrolling and laid out again, so the pager holds the
        // page views around that position; neighbouring pages show up more than once, hence the
        // set.
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i, false);
            lay(pager);
            for (int c = 0; c < pager.getChildCount(); c++) {
                // getCreatedFromResId gives the mipmap resource the drawable was made from, so the
                // local images are identified without comparing bitmaps.
                shown.add(shadowOf(((ImageView) pager.getChildAt(c)).getDrawable()).getCreatedFromResId());
            }
        }
        assertEquals(new LinkedHashSet<>(Arrays.asList(R.mipmap.home_banner_1, R.mipmap.home_banner_2,
                R.mipmap.home_banner_3)), shown);
    }

    @Test
    public void chosenAreaIsShownSavedAndPassedOn() {
        Activity main = launchApp();
        RecyclerView home = main.findViewById(R.id.home_recyclerview);
        lay(home);
        home.findViewById(R.id.fragment_home_llArea).performClick();
        // pick taps the entry in the area popup and checks that the popup closes.
        pick("武汉");
        assertEquals("武汉", ((TextView) home.findViewById(R.id.fragment_home_tvArea)).getText().toString());

        // A fresh launch must show the area again, which only holds if the choice was saved and
        // read back, not just held by the first screen.
        main = launchApp();
        home = main.findViewById(R.id.home_recyclerview);
        lay(home);
        assertEquals("武汉", ((TextView) home.findViewById(R.id.fragment_home_tvArea)).getText().toString());
        for (int i = 0; i < ENTRIES.length; i++) {
            home.findViewById(ENTRIES[i]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // intent of its own click.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(TransactionListActivity.class.getName(), intent.getComponent().getClassName());
            // For example i = 3 is home_msg_21 and must carry state 104.
            assertEquals(101 + i, intent.getIntExtra("state", 0));
            // The chosen area 武汉 travels on as its code 002.
            assertEquals("002", intent.getStringExtra("area"));
        }
        // The loop has emptied the queue, so next(main) opens the screen of this click.
        home.findViewById(R.id.home_msg_11).performClick();
        Activity list = next(main);
        settle();
        // Only JY-1-1-002 is expected once the list is limited to area 002.
        assertEquals(Arrays.asList("JY-1-1-002"), guids(list.findViewById(R.id.activity_transactionList_recyclerView)));
    }

    @Test
    public void businessEntryListsPopupsFilterSearchAndPages() {
        Activity list = openList(R.id.home_msg_13);
        RecyclerView rv = list.findViewById(R.id.activity_transactionList_recyclerView);
        assertEquals(Arrays.asList("土地出让", "出让公告"), typeTexts(list, R.id.activity_transactionList_tvBusiness,
                R.id.activity_transactionList_tvMessage));
        // ids("JY-3-2-", 5) is JY-3-2-001 to JY-3-2-005, the full list for 土地出让 / 出让公告.
        assertEquals(ids("JY-3-2-", 5), guids(rv));

        list.findViewById(R.id.activity_transactionList_llMesssage).performClick();
        pick("成交公示");
        assertEquals(ids("JY-3-1-", 5), guids(rv));
        // Running the looper lets the post that re-enables ButterKnife's click debounce run;
        // without it the next click would be dropped.
        idle();
        list.findViewById(R.id.activity_transactionList_llBusiness).performClick();
        pick("政府采购");
        // Changing the business resets the message type to the new business's first type, 采购公告.
        assertEquals("采购公告", ((TextView) list.findViewById(R.id.activity_transactionList_tvMessage)).getText().toString());
        // The first page of 政府采购 / 采购公告 holds 12 rows.
        assertEquals(12, guids(rv).size());
        pullUp(list.findViewById(R.id.activity_transactionList_refreshLayout));
        List<String> all = guids(rv);
        // Fifteen distinct guids in a list of fifteen means the second page added three rows and
        // repeated none.
        assertEquals(15, new LinkedHashSet<>(all).size());
        assertEquals(15, all.size());
        // Pulls past the last page must add nothing, so the list stays equal to the fifteen rows
        // seen before.
        pullUp(list.findViewById(R.id.activity_transactionList_refreshLayout));
        pullUp(list.findViewById(R.id.activity_transactionList_refreshLayout));
        assertEquals(all, guids(rv));

        idle();
        list.findViewById(R.id.activity_transactionList_btnKeyword).performClick();
        Activity keyword = next(list);
        tap(keyword.findViewById(R.id.keyword_recyclerview), "近一周");
        tap(keyword.findViewById(R.id.keyword_recyclerview), "武汉");
        keyword.findViewById(R.id.keyword_save).performClick();
        // receiveResult hands the keyword screen's result to the list as onActivityResult would,
        // since Robolectric does not do it on finish.
        shadowOf(list).receiveResult(keyword.getIntent(), shadowOf(keyword).getResultCode(), shadowOf(keyword).getResultIntent());
        settle();
        // 近一周 with 武汉 leaves one row of 政府采购 / 采购公告.
        assertEquals(Arrays.asList("JY-2-1-002"), guids(rv));

        idle();
        list.findViewById(R.id.activity_transactionList_rlSearch).performClick();
        Intent search = shadowOf(list).getNextStartedActivity();
        assertEquals(SearchTransactionActivity.class.getName(), search.getComponent().getClassName());
        // The search is expected to get the list's current types as codes: 2 for 政府采购 and 1 for
        // 采购公告.
        assertEquals(2, search.getIntExtra("businessCode", 0));
        assertEquals(1, search.getIntExtra("messageCode", 0));
    }

    /** A list that reached its end pages again once a type change loads a new first page. */
    @Test
    public void listPagesAgainAfterATypeChange() {
        Activity list = openList(R.id.home_msg_11);
        RecyclerView rv = list.findViewById(R.id.activity_transactionList_recyclerView);
        View refresh = list.findViewById(R.id.activity_transactionList_refreshLayout);
        // 招标 list of 5 rows: the pull up finds no more rows and leaves the list at its end.
        pullUp(refresh);
        assertEquals(ids("JY-1-1-", 5), guids(rv));
        idle();
        list.findViewById(R.id.activity_transactionList_llMesssage).performClick();
        pick("招标公告");
        // Picking 招标公告 loads a new first page of 12 rows.
        assertEquals(12, guids(rv).size());
        pullUp(refresh);
        // The pull after the type change must load the rest, JY-1-2-001 to JY-1-2-020, so reaching
        // the end of the earlier type must not stop paging.
        assertEquals(ids("JY-1-2-", 20), guids(rv));
    }

    /** Failed pulls on the transaction list, its search and the 交易信息 tab end, and the lists page on. */
    @Test
    public void failedPullsEndAndTheListsPageOn() {
        Activity list = openList(R.id.home_msg_11);
        list.findViewById(R.id.activity_transactionList_llMesssage).performClick();
        pick("招标公告");
        // Two pages of 招标公告 hold 20 rows.
        failedPullsEnd(list.findViewById(R.id.activity_transactionList_refreshLayout),
                list.findViewById(R.id.activity_transactionList_recyclerView), 20);
        // The search for 工程 holds 16 rows over two pages.
        Activity search = searchFrom(list, "工程");
        failedPullsEnd(search.findViewById(R.id.activity_searchTransaction_refreshLayout),
                search.findViewById(R.id.activity_searchTransaction_recyclerView), 16);

        Activity main = launchApp();
        settle();
        // tab opens the 交易信息 tab of a new main screen and returns its view.
        View tab = tab(main);
        tab.findViewById(R.id.transaction_type_messsage).performClick();
        pick("招标公告");
        failedPullsEnd(tab.findViewById(R.id.transaction_refreshLayout), tab.findViewById(R.id.transaction_recyclerview), 20);
    }

    @Test
    public void transactionTabListsPopupsFilterAndSearch() {
        Activity main = launchApp();
        settle();
        View tab = tab(main);
        assertTrue(tab.isShown());
        RecyclerView rv = tab.findViewById(R.id.transaction_recyclerview);
        // The tab starts on the first types and shows JY-1-1-001 to JY-1-1-005.
        assertEquals(ids("JY-1-1-", 5), guids(rv));

        tab.findViewById(R.id.transaction_type_business).performClick();
        pick("土地出让");
        assertEquals(Arrays.asList("土地出让", "出让公告"), typeTexts(tab, R.id.transaction_type_tvBusiness,
                R.id.transaction_type_tvMessage));
        assertEquals(ids("JY-3-2-", 5), guids(rv));
        idle();
        tab.findViewById(R.id.transaction_type_messsage).performClick();
        pick("土地供应");
        // 土地供应 under 土地出让 gives JY-3-3-001 to JY-3-3-005.
        assertEquals(ids("JY-3-3-", 5), guids(rv));

        idle();
        tab.findViewById(R.id.transaction_select_keyword).performClick();
        Activity keyword = next(main);
        tap(keyword.findViewById(R.id.keyword_recyclerview), "近三天");
        keyword.findViewById(R.id.keyword_save).performClick();
        shadowOf(main).receiveResult(keyword.getIntent(), shadowOf(keyword).getResultCode(), shadowOf(keyword).getResultIntent());
        settle();
        // 近三天 keeps the first two of those five rows.
        assertEquals(Arrays.asList("JY-3-3-001", "JY-3-3-002"), guids(rv));

        idle();
        tab.findViewById(R.id.fragment_home_search).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchTransactionActivity.class.getName(), search.getComponent().getClassName());
        // The search gets code 3 for 土地出让 and 3 for 土地供应.
        assertEquals(3, search.getIntExtra("businessCode", 0));
        assertEquals(3, search.getIntExtra("messageCode", 0));
    }

    @Test
    public void keywordFilterKeepsOneChoicePerSectionAndReturnsTheCodes() {
        // The area is stored as name and code joined by a comma; the keyword screen is expected to
        // start with it chosen.
        UserUtils.setArea("武汉,002");
        Activity list = openList(R.id.home_msg_11);
        list.findViewById(R.id.activity_transactionList_btnKeyword).performClick();
        Activity keyword = next(list);
        RecyclerView rv = keyword.findViewById(R.id.keyword_recyclerview);
        assertEquals(Arrays.asList("武汉"), selected(rv));
        // Each section keeps one choice: 当月 replaces 当日 and 黄石 replaces the stored 武汉.
        tap(rv, "当日");
        tap(rv, "当月");
        tap(rv, "黄石");
        assertEquals(Arrays.asList("当月", "黄石"), selected(rv));
        // Reset falls back to the stored area, not to nothing.
        keyword.findViewById(R.id.keyword_reset).performClick();
        assertEquals(Arrays.asList("武汉"), selected(rv));
        tap(rv, "近三天");
        idle();
        keyword.findViewById(R.id.keyword_save).performClick();
        assertTrue(keyword.isFinishing());
        Intent result = shadowOf(keyword).getResultIntent();
        // Result code 1002 carries dateCode 2 for 近三天 and sourceCode 002 for 武汉.
        assertEquals(1002, shadowOf(keyword).getResultCode());
        assertEquals(Arrays.asList("2", "002"), Arrays.asList(result.getStringExtra("dateCode"),
                result.getStringExtra("sourceCode")));
        // The result is passed back by hand, as the keyword screen's finish does not deliver it
        // under Robolectric.
        shadowOf(list).receiveResult(keyword.getIntent(), 1002, result);
        settle();
        assertEquals(Arrays.asList("JY-1-1-002"), guids(list.findViewById(R.id.activity_transactionList_recyclerView)));
    }

    @Test
    public void transactionSearchFindsTitlesWithinTheTypesAndNeedsText() {
        Activity list = openList(R.id.home_msg_12);
        list.findViewById(R.id.activity_transactionList_rlSearch).performClick();
        Activity search = next(list);
        RecyclerView rv = search.findViewById(R.id.activity_searchTransaction_recyclerView);
        assertEquals(Arrays.asList("政府采购", "采购公告"), typeTexts(search, R.id.activity_searchTransaction_tvBusiness,
                R.id.activity_searchTransaction_tvMessage));
        // An empty search box only toasts 请输入搜索内容 and loads no rows.
        enter(search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertTrue(guids(rv).isEmpty());
        ((EditText) search.findViewById(R.id.activity_searchTransaction_edtSearch)).setText("武汉");
        enter(search);
        // Within 政府采购 / 采购公告 only JY-2-1-002 has 武汉 in its title.
        assertEquals(Arrays.asList("JY-2-1-002"), guids(rv));
    }

    @Test
    public void transactionDetailOpensItsPageAndIsRecordedInHistory() throws Exception {
        // Logging in first lets the detail screen record the view under zhangsan.
        login("zhangsan");
        Activity list = openList(R.id.home_msg_13);
        // false taps the row itself rather than its 收藏 button.
        tapRow(list.findViewById(R.id.activity_transactionList_recyclerView), 0, false);
        Activity detail = next(list);
        settle();
        assertTrue(detail instanceof TransactionDetailActivity);
        assertEquals("土地出让", ((TextView) detail.findViewById(R.id.header_title_content)).getText().toString());
        String url = url(detail);
        // The detail url of a 土地出让 row ends with its guid.
        assertTrue(url, url.endsWith("/mobile/detail/gytd/crgg?guid=JY-3-2-001"));
        // Exactly one history entry is expected, matching the row's guid, title, today's date and
        // the loaded url.
        List<Map<String, String>> history = portal.history("zhangsan");
        assertEquals(1, history.size());
        assertEquals(Arrays.asList("JY-3-2-001", "湖北省新城区商业服务业用地国有建设用地使用权出让公告", LocalDate.now().toString(), url),
                Arrays.asList(history.get(0).get("ggGuid"), history.get(0).get("ggName"),
                        history.get(0).get("publishTime"), history.get(0).get("detailUrl")));
    }

    @Test
    public void collectFromListTabAndSearch() throws Exception {
        login("lisi");
        Activity main = launchApp();
        settle();
        tapRow(tab(main).findViewById(R.id.transaction_recyclerview), 0, true);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        Activity list = openList(R.id.home_msg_13);
        tapRow(list.findViewById(R.id.activity_transactionList_recyclerView), 0, true);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        Activity search = searchFrom(list, "武汉");
        tapRow(search.findViewById(R.id.activity_searchTransaction_recyclerView), 0, true);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        List<String> stored = new ArrayList<>();
        for (Map<String, String> c : portal.collections("lisi")) {
            // The scheme and host are cut off so the stored url compares the same whatever host
            // the portal runs on.
            stored.add(c.get("ggGuid") + " " + c.get("type") + " " + c.get("detailUrl").replaceAll("^https://[^/]+", ""));
        }
        // The newest collection is expected first: the search row, then the list row, then the tab
        // row.
        assertEquals(Arrays.asList("JY-3-2-002 1 /mobile/detail/gytd/crgg?guid=JY-3-2-002",
                "JY-3-2-001 1 /mobile/detail/gytd/crgg?guid=JY-3-2-001",
                "JY-1-1-001 1 /mobile/detail/jsgcXmxxDetail?guid=JY-1-1-001"), stored);
    }

    @Test
    public void collectWithoutLoginOnlyToasts() {
        Activity main = launchApp();
        settle();
        // Without a token, collecting is expected to toast 请登录后收藏.
        tapRow(tab(main).findViewById(R.id.transaction_recyclerview), 0, true);
        assertEquals("请登录后收藏", ShadowToast.getTextOfLatestToast());
        Activity list = openList(R.id.home_msg_13);
        // The toast is reset before each tap so the assertion cannot pass on the toast of an
        // earlier tap.
        ShadowToast.reset();
        tapRow(list.findViewById(R.id.activity_transactionList_recyclerView), 0, true);
        assertEquals("请登录后收藏", ShadowToast.getTextOfLatestToast());
        Activity search = searchFrom(list, "武汉");
        ShadowToast.reset();
        tapRow(search.findViewById(R.id.activity_searchTransaction_recyclerView), 0, true);
        assertEquals("请登录后收藏", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the 交易信息 tab and gives its view. */
    private static View tab(Activity main) {
        ((ViewGroup) main.findViewById(R.id.activity_main_tl)).getChildAt(1).performClick();
        // Relies on the tab fragment being second in the fragment manager's list, matching the
        // second tab.
        return ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments().get(1).getView();
    }

    private static Activity searchFrom(Activity list, String text) {
        list.findViewById(R.id.activity_transactionList_rlSearch).performClick();
        // next(list) opens the search screen this click started.
        Activity search = next(list);
        ((EditText) search.findViewById(R.id.activity_searchTransaction_edtSearch)).setText(text);
        enter(search);
        return search;
    }

    private static void enter(Activity a) {
        // Only the key down of Enter is sent; the screen is expected to search on it.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    /** Taps a row of the list, or its 收藏 button. */
    private static void tapRow(RecyclerView rv, int row, boolean collect) {
        // Laying out on the tall screen makes every row a child, so row indexes count laid-out
        // children from the top.
        lay(rv);
        // getChildAt(row) is a laid-out child, so row 0 is the first shown row.
        View item = rv.getChildAt(row);
        (collect ? item.findViewById(R.id.transaction_item_llCollection) : item).performClick();
        settle();
    }

    /**
     * Header entries of the sections are skipped; the titles of chosen keywords are kept in list
     * order.
     */
    private static List<String> selected(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            SectionBean section = (SectionBean) o;
            if (!section.isHeader && ((KeywordBean) section.t).getSelect()) out.add(((KeywordBean) section.t).getTitle());
        }
        return out;
    }

    /** Logs the market user in with the portal, keeping the token where LoginModel keeps it. */
    private static void login(String user) throws Exception {
        // The login form is posted straight to the portal through EasyHttp's OkHttpClient, with a
        // fixed password and loginType 1, not through the login screen.
        Request request = new Request.Builder().url(portal.url() + "/mobile/login").post(new FormBody.Builder()
                .add("username", user).add("password", "123456").add("loginType", "1").build()).build();
        // execute runs the call on the test thread and returns once the answer has come.
        String body = EasyHttp.getOkHttpClient().newCall(request).execute().body().string();
        // Token and user name are stored where the app reads its login state.
        UserUtils.setUserToken(JsonUtil.jsonToBean(body, LoginBean.class).getToken());
        UserUtils.setUserName(user);
    }

    /**
     * openList launches the app, clicks a home entry and opens the list it started, settled so its
     * first page has loaded.
     */
    private static Activity openList(int entry) {
        Activity main = launchApp();
        RecyclerView home = main.findViewById(R.id.home_recyclerview);
        lay(home);
        home.findViewById(entry).performClick();
        Activity list = next(main);
        settle();
        return list;
    }

    private static List<String> typeTexts(Object screen, int business, int message) {
        // A screen is an Activity or a View; an Activity is searched through its decor view.
        View a = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView() : (View) screen;
        return Arrays.asList(((TextView) a.findViewById(business)).getText().toString(),
                ((TextView) a.findViewById(message)).getText().toString());
    }

    private static List<String> ids(String prefix, int count) {
        List<String> out = new ArrayList<>();
        // %03d pads the number, so ("JY-1-2-", 20) gives JY-1-2-001 to JY-1-2-020.
        for (int i = 1; i <= count; i++) out.add(prefix + String.format("%03d", i));
        return out;
    }

    private static List<String> guids(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Reading the adapter's data counts rows that are not laid out; each entry must be a
        // TransactionListBean.DataBean.
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            out.add(((TransactionListBean.DataBean) o).getGuid());
        }
        return out;
    }

    /** Waits until every request of the app is answered and its answer handled. */
    private static void settle() {
        // The dispatcher of EasyHttp's client counts both the calls in flight and those waiting to
        // start.
        Dispatcher d = EasyHttp.getOkHttpClient().dispatcher();
        waitFor(() -> {
            // Running the looper inside the check lets answers post their work, which may start
            // new calls, before the count is taken.
            idle();
            return d.runningCallsCount() + d.queuedCallsCount() == 0;
        });
    }

    /** Taps the row of the list that shows the text. */
    private static void tap(RecyclerView rv, String text) {
        // The rows are matched by their shown texts, so the list must be laid out first.
        lay(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                rv.getChildAt(i).performClick();
                // A tap can start a request, so it settles before returning.
                settle();
                return;
            }
        }
        // The error lists every shown text, to show what the list held.
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    /** Picks the entry of the popup list shown last. */
    private static void pick(String text) {
        // The popup taken is the latest one shown anywhere in the application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tap(popup.getContentView().findViewById(R.id.policy_pw_recyclerView), text);
        // The popup must close once an entry is picked.
        assertFalse(popup.isShowing());
    }

    /** Drags the list up past its end and lets go. */
    private static void pullUp(View refresh) {
        lay(refresh);
        long t = SystemClock.uptimeMillis();
        // Five points from 1000 to 700 drag the finger up by 300 pixels.
        float[] ys = {1000, 980, 900, 800, 700};
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 500, ys[i], 0));
        }
        // The finger is lifted at the last point, 60 ms after the down.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 500, ys[ys.length - 1], 0));
        // Unlike drag, pullUp waits for every request, not just the looper.
        settle();
    }

    /** The url the screen's web view loaded. */
    private static String url(Activity a) {
        // The first WebView found depth-first is taken as the screen's web view.
        WebView web = find(a.getWindow().getDecorView(), WebView.class);
        return shadowOf(web).getLastLoadedUrl();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // find searches depth-first in child order and returns the first match, or null when no
        // view is of the type.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
