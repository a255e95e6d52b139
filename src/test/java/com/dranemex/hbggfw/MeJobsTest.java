/*
 * Exercises the 我的 tab through its views under Robolectric: the login and registration forms, the
 * links on the my page and in settings, the collection and history lists with selection and
 * deletion, the administrator's user list, and failed pulls. Tests reach the tab through app,
 * which launches from the launcher intent and taps tab 2. They log in through loggedIn, which
 * fills the login form and brings the main screen back with back. Records are seeded straight at
 * the portal with save, which uses the token that login left in UserUtils, so save must follow a
 * login. Lists are read after layout has measured the window, and the results are checked against
 * the portal's stored state.
 */
package com.dranemex.hbggfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dranemex.hbggfw.mvpview.collect.activity.CollectActivity;
import com.dranemex.hbggfw.mvpview.detail.activity.ColHisDetailActivity;
import com.dranemex.hbggfw.mvpview.history.activity.HistoryActivity;
import com.dranemex.hbggfw.mvpview.login.activity.LoginActivity;
import com.dranemex.hbggfw.mvpview.main.activity.MainActivity;
import com.dranemex.hbggfw.mvpview.manage.activity.ManageActivity;
import com.dranemex.hbggfw.mvpview.regist.activity.RegistActivity;
import com.dranemex.hbggfw.mvpview.regist.activity.RegistOKActivity;
import com.dranemex.hbggfw.mvpview.service.activity.ServiceActivity;
import com.dranemex.hbggfw.mvpview.setting.activity.SettingActivity;
import com.dranemex.hbggfw.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 我的: login, registration, my page, collections, history, user management and settings. */
public class MeJobsTest extends AppTest {

    // ------------------------------------------------------------------ 1. login

    @Test
    public void marketUserLogsInAndTheNameShowsOnMe() {
        ActivityController<MainActivity> app = app();
        TextView name = (TextView) app.get().findViewById(R.id.fragment_me_tvName);
        // Before login the name view offers 登录/注册, and tapping it opens the login screen.
        assertEquals("登录/注册", name.getText().toString());
        click(name);
        Activity login = next(app.get());
        login(login, "zhangsan", "123456", false);
        // back runs the return lifecycle, and the name view then shows the logged-in user.
        back(app);
        assertEquals("zhangsan", name.getText().toString());
        // A plain user login keeps the management row hidden.
        assertEquals(View.GONE, app.get().findViewById(R.id.fragment_me_llManage).getVisibility());
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Each click adds one field, so the toasts show the order of the checks: account, then
        // password, then the portal's answer.
        click(login.findViewById(R.id.activity_login_btnLogin));
        assertEquals("账户不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.activity_login_edtName, "zhangsan");
        click(login.findViewById(R.id.activity_login_btnLogin));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.activity_login_edtPwd, "wrong");
        click(login.findViewById(R.id.activity_login_btnLogin));
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A failed login leaves the stored token as an empty string.
        assertEquals("", UserUtils.getUserToken());
    }

    // ------------------------------------------------------------------ 2. registration

    @Test
    public void registrationCreatesAUserWhoCanLogIn() {
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login.findViewById(R.id.activity_login_btnRegist));
        Activity regist = next(login);
        type(regist, R.id.activity_regist_edtName, "xiaoming");
        type(regist, R.id.activity_regist_edtPwd, "pw1234");
        type(regist, R.id.activity_regist_edtPwdOk, "pw1234");
        click(regist.findViewById(R.id.activity_regist_btnNext));
        // peek leaves the started intent in place for next. The captured request intent is needed
        // later to hand the result back to the first registration step.
        Intent second = shadowOf(regist).peekNextStartedActivityForResult().intent;
        Activity ok = next(regist);
        fillSecondStep(ok, "13912345678");
        CheckBox cb1 = ok.findViewById(R.id.activity_regsitOK_cbCode1);
        CheckBox cb2 = ok.findViewById(R.id.activity_regsitOK_cbCode2);
        // The two code-type boxes exclude each other: ticking either one clears the other.
        cb2.performClick();
        assertTrue(cb2.isChecked() && !cb1.isChecked());
        cb1.performClick();
        assertTrue(cb1.isChecked() && !cb2.isChecked());

        TextView getCode = ok.findViewById(R.id.activity_regsitOK_tvPhoneCode);
        // Asking for a code makes the portal record one for the phone, and the button text starts
        // at 60s.
        click(getCode);
        waitFor(() -> portal.lastCode("13912345678") != null);
        assertEquals("60s", getCode.getText().toString());
        // Advancing the main looper by one second turns 60s into 59s, and the button stays
        // disabled while it counts.
        shadowOf(ok.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", getCode.getText().toString());
        assertFalse(getCode.isEnabled());

        // The protocol link opens ServiceActivity titled 注册协议.
        click(ok.findViewById(R.id.activity_regsitOK_tvProtocol));
        Activity protocol = next(ok);
        assertEquals(ServiceActivity.class, protocol.getClass());
        assertEquals("注册协议", title(protocol));

        // The code typed is the one the portal issued for this phone.
        type(ok, R.id.activity_registOK_edtPhoneCode, portal.lastCode("13912345678"));
        click(ok.findViewById(R.id.activity_regsitOK_cbProtocol));
        click(ok.findViewById(R.id.activity_registOK_btnRegist));
        waitFor(ok::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(portal.hasUser("xiaoming"));
        // The second step's result is delivered to the first step, as onActivityResult would
        // deliver it, and the first step then finishes as well.
        shadowOf(regist).receiveResult(second, shadowOf(ok).getResultCode(), shadowOf(ok).getResultIntent());
        assertTrue(regist.isFinishing());

        // The new account logs in on the login screen the test started from.
        login(login, "xiaoming", "pw1234", false);
        assertEquals("xiaoming", UserUtils.getUserName());
    }

    @Test
    public void registrationRefusesIncompleteOrWrongInput() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistActivity.class);
        Activity regist = start(intent);
        View next = regist.findViewById(R.id.activity_regist_btnNext);
        click(next);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.activity_regist_edtName, "xiaohong");
        click(next);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.activity_regist_edtPwd, "pw1");
        click(next);
        assertEquals("请再次输入密码", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.activity_regist_edtPwdOk, "pw2");
        click(next);
        assertEquals("俩次输入密码不正确", ShadowToast.getTextOfLatestToast());
        // A mismatched confirmation starts no screen.
        assertEquals(null, shadowOf(regist).getNextStartedActivity());
        type(regist, R.id.activity_regist_edtPwdOk, "pw1");
        click(next);
        Activity ok = next(regist);

        View register = ok.findViewById(R.id.activity_registOK_btnRegist);
        // Each step adds one more input, then expects the toast for the next missing one, so the
        // table order is the validation order. For example, phone:12345 fails the format check
        // with 请输入正确的手机号, while phone:13912340000 passes it and the next refusal asks for the
        // code. The last step ticks the protocol box, and the wrong code 000000 is then refused
        // with 验证码错误.
        String[][] steps = {
                {"请输入企业名称", null},
                {"请选择企业代码类型", "company"},
                {"请输入组织机构代码或社会信用代码", "cb"},
                {"请输入注册负责人", "code"},
                {"请输入手机号", "principal"},
                {"请输入正确的手机号", "phone:12345"},
                {"请输入验证码", "phone:13912340000"},
                {"请阅读协议并勾选中", "sms:000000"},
                {"验证码错误", "protocol"},
        };
        for (String[] step : steps) {
            if (step[1] != null) fill(ok, step[1]);
            click(register);
            // waitFor is used because the later refusals come back from the portal rather than at
            // once.
            waitFor(() -> step[0].equals(ShadowToast.getTextOfLatestToast()));
        }
        TextView getCode = ok.findViewById(R.id.activity_regsitOK_tvPhoneCode);
        // A seven-digit phone is refused before any code is sent, so the button stays enabled with
        // no countdown.
        type(ok, R.id.activity_registOK_edtPhone, "1391234");
        click(getCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(getCode.isEnabled());
        assertFalse(ok.isFinishing());
        assertFalse(portal.hasUser("xiaohong"));
    }

    // ------------------------------------------------------------------ 3. my page, 7. settings

    @Test
    public void myPageOpensLoginWhenLoggedOutAndSettingsOpenTheirPages() {
        ActivityController<MainActivity> app = app();
        Activity main = app.get();
        // Logged out, the management row is hidden, and both collect and history start
        // LoginActivity instead of their lists.
        assertEquals(View.GONE, main.findViewById(R.id.fragment_me_llManage).getVisibility());
        click(main.findViewById(R.id.fragment_me_llCollect));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.fragment_me_llHistory));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(main.findViewById(R.id.fragment_me_llSetting));
        Activity setting = next(main);
        assertEquals(SettingActivity.class, setting.getClass());
        // The three arrays line up by index: the settings row, the page title it opens and the end
        // of the URL its web view loads.
        int[] rows = {R.id.activity_setting_llProduct, R.id.activity_setting_llPrivacy, R.id.activity_setting_llAbout};
        String[] titles = {"产品系列", "隐私条款", "关于我们"};
        String[] pages = {"mobile/detail/productDetail", "mobile/api/toPrivate", "mobile/api/toProductService"};
        for (int i = 0; i < rows.length; i++) {
            click(setting.findViewById(rows[i]));
            Activity page = next(setting);
            assertEquals(titles[i], title(page));
            String url = shadowOf(find(page.findViewById(R.id.activity_service_ll), WebView.class)).getLastLoadedUrl();
            assertTrue(url, url.endsWith(pages[i]));
        }
    }

    // ------------------------------------------------------------------ 4. collections, 5. history

    @Test
    public void collectionsListDeleteAndOpen() throws Exception {
        // Fourteen records are seeded after login: 13 web pages, then one file record last.
        ActivityController<MainActivity> app = loggedIn("lisi", "123456", false);
        for (int i = 1; i <= 13; i++) save("collection", "G" + i, "公告" + i, "https://www.hbggzyfwpt.cn/mobile/detail/x?guid=G" + i);
        save("collection", "F1", "示范文本", "https://file.hbggzyfwpt.cn/common/downloadFile?fileId=f4,说明.txt");
        click(app.get().findViewById(R.id.fragment_me_llCollect));
        CollectActivity collect = next(app.get());
        RecyclerView rv = (RecyclerView) collect.findViewById(R.id.activity_history_recyclerView);
        // The first page holds 12 rows, and pulling up loads the other 2.
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        pullUp(collect, R.id.activity_history_refreshLayout);
        waitFor(() -> rv.getAdapter().getItemCount() == 14);

        // The header's right button selects all: all 14 ids go into idData, the delete bar shows
        // and every laid-out box is ticked. Cancel undoes all three.
        click(collect.findViewById(R.id.header_title_right));
        assertEquals(14, collect.idData.size());
        assertEquals(View.VISIBLE, collect.llDelete.getVisibility());
        assertEquals("[true, true, true]", ticks(collect, rv));
        click(collect.findViewById(R.id.activity_collect_tvCancel));
        assertEquals(0, collect.idData.size());
        assertEquals(View.GONE, collect.llDelete.getVisibility());
        assertEquals("[false, false, false]", ticks(collect, rv));

        ((CheckBox) rv.getChildAt(1).findViewById(R.id.collect_rv_cb)).performClick();
        ((CheckBox) rv.getChildAt(2).findViewById(R.id.collect_rv_cb)).performClick();
        assertEquals(View.VISIBLE, collect.llDelete.getVisibility());
        // The portal lists newest first, so F1, saved last, is row 0, and the ticked rows 1 and 2
        // are G13 and G12. Deleting them leaves 12 records, starting with F1 and then G11.
        click(collect.findViewById(R.id.activity_collect_tvDelete));
        waitFor(() -> portal.collections("lisi").size() == 12 && rv.getAdapter().getItemCount() == 12);
        List<Map<String, String>> left = portal.collections("lisi");
        assertEquals("F1", left.get(0).get("ggGuid"));
        assertEquals("G11", left.get(1).get("ggGuid"));

        // The window is laid out again so that getChildAt returns rows after the reload.
        layout(collect);
        assertEquals("示范文本", texts(rv.getChildAt(0)).get(0));
        // A file record opens ColHisDetailActivity with the reader showing the file, while a web
        // record loads its stored detailUrl.
        rv.getChildAt(0).performClick();
        ColHisDetailActivity file = next(collect);
        assertEquals("收藏", title(file));
        View reader = file.findViewById(R.id.activity_commonDetail_readFileView);
        waitFor(() -> texts(reader).contains("说明.txt"));
        rv.getChildAt(1).performClick();
        ColHisDetailActivity page = next(collect);
        assertEquals("https://www.hbggzyfwpt.cn/mobile/detail/x?guid=G11",
                shadowOf(find(page.findViewById(R.id.activity_commonDetail_ll), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void historyListDeleteAllAndOpen() throws Exception {
        ActivityController<MainActivity> app = loggedIn("wangwu", "123456", false);
        save("history", "H1", "浏览一", "https://www.hbggzyfwpt.cn/mobile/detail/y?guid=H1");
        save("history", "H2", "浏览二", "https://www.hbggzyfwpt.cn/mobile/detail/y?guid=H2");
        click(app.get().findViewById(R.id.fragment_me_llHistory));
        HistoryActivity history = next(app.get());
        RecyclerView rv = (RecyclerView) history.findViewById(R.id.activity_history_recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        layout(history);
        // Newest first again: H2 is row 0, so row 1 is H1.
        assertEquals("浏览二", texts(rv.getChildAt(0)).get(0));
        rv.getChildAt(1).performClick();
        ColHisDetailActivity page = next(history);
        assertEquals("历史浏览", title(page));
        assertEquals("https://www.hbggzyfwpt.cn/mobile/detail/y?guid=H1",
                shadowOf(find(page.findViewById(R.id.activity_commonDetail_ll), WebView.class)).getLastLoadedUrl());

        // With both rows selected, delete must empty the portal's history and the list, and hide
        // the delete bar.
        click(history.findViewById(R.id.header_title_right));
        assertEquals(2, history.idData.size());
        click(history.findViewById(R.id.activity_collect_tvDelete));
        waitFor(() -> portal.history("wangwu").isEmpty() && rv.getAdapter().getItemCount() == 0);
        assertEquals(View.GONE, history.llDelete.getVisibility());
    }

    // ------------------------------------------------------------------ 6. user management

    @Test
    public void administratorManagesUsers() {
        // Passing true taps the management login button before the fields are filled.
        ActivityController<MainActivity> app = loggedIn("admin", "admin123", true);
        assertEquals("admin", ((TextView) app.get().findViewById(R.id.fragment_me_tvName)).getText().toString());
        View manage = app.get().findViewById(R.id.fragment_me_llManage);
        assertEquals(View.VISIBLE, manage.getVisibility());
        click(manage);
        ManageActivity screen = next(app.get());
        RecyclerView rv = (RecyclerView) screen.findViewById(R.id.activity_manage_recyclerView);
        TextView count = (TextView) screen.findViewById(R.id.activity_manage_tvCount);
        // The first page holds 12 users; one pull loads more, and the count label must equal the
        // adapter's item count.
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        pullUp(screen, R.id.activity_manage_refreshLayout);
        waitFor(() -> rv.getAdapter().getItemCount() > 12);
        assertTrue(rv.getAdapter().getItemCount() >= 14);
        assertEquals(String.valueOf(rv.getAdapter().getItemCount()), count.getText().toString());
        // past the last page the list ends: no "没有数据" while it shows every user
        pullUp(screen, R.id.activity_manage_refreshLayout);
        // The waiting dialog has to close before the toast is checked, so that the last request
        // has finished.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // Enter on an empty field only toasts. With a term entered, the list and its count narrow
        // to 5 users.
        enter(screen);
        assertEquals("请输入用户名、手机号", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.activity_manage_edtSearch, "1390000001");
        enter(screen);
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        assertEquals("5", count.getText().toString());
        layout(screen);
        assertEquals("13900000014", texts(rv.getChildAt(0)).get(1));
    }

    // ------------------------------------------------------------------ error paths

    /** Failed pulls on 收藏, 历史浏览 and 管理中心 end, and the lists page on. */
    @Test
    public void failedPullsEndAndTheListsPageOn() throws Exception {
        // An administrator is used so that all three entries, including 管理中心, can be opened; 13
        // collections and 13 history records are seeded.
        ActivityController<MainActivity> app = loggedIn("admin", "admin123", true);
        for (int i = 1; i <= 13; i++) {
            save("collection", "G" + i, "公告" + i, "https://www.hbggzyfwpt.cn/mobile/detail/x?guid=G" + i);
            save("history", "H" + i, "浏览" + i, "https://www.hbggzyfwpt.cn/mobile/detail/y?guid=H" + i);
        }
        // Each row gives a my-page entry, the refresh layout, the list and the count handed on to
        // failedPullsEnd.
        int[][] screens = {{R.id.fragment_me_llCollect, R.id.activity_history_refreshLayout, R.id.activity_history_recyclerView, 13},
                {R.id.fragment_me_llHistory, R.id.activity_history_refreshLayout, R.id.activity_history_recyclerView, 13},
                {R.id.fragment_me_llManage, R.id.activity_manage_refreshLayout, R.id.activity_manage_recyclerView, 14}};
        for (int[] s : screens) {
            click(app.get().findViewById(s[0]));
            Activity screen = next(app.get());
            RecyclerView rv = (RecyclerView) screen.findViewById(s[2]);
            waitFor(() -> rv.getAdapter().getItemCount() == 12);
            failedPullsEnd(screen.findViewById(s[1]), rv, s[3]);
        }
    }

    // ------------------------------------------------------------------ helpers

    /** The app from its launcher, on the 我的 tab. */
    private static ActivityController<MainActivity> app() {
        // The launcher intent is the one the system would use to start the app, and it resolves to
        // MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, launch).setup();
        idle();
        // Tab 2 is 我的 in the tab order 首页, 交易信息, 我的.
        click(((ViewGroup) app.get().findViewById(R.id.activity_main_tl)).getChildAt(2));
        return app;
    }

    private static ActivityController<MainActivity> loggedIn(String name, String pwd, boolean admin) {
        ActivityController<MainActivity> app = app();
        click(app.get().findViewById(R.id.fragment_me_tvName));
        login(next(app.get()), name, pwd, admin);
        back(app);
        return app;
    }

    private static void login(Activity login, String name, String pwd, boolean admin) {
        // The management login button is tapped before the fields are typed, so an administrator
        // logs in with the same form.
        if (admin) click(login.findViewById(R.id.activity_login_btnManageLogin));
        type(login, R.id.activity_login_edtName, name);
        type(login, R.id.activity_login_edtPwd, pwd);
        click(login.findViewById(R.id.activity_login_btnLogin));
        waitFor(login::isFinishing);
    }

    /** The user comes back to the screen: it is stopped and resumed as Android does. */
    private static void back(ActivityController<?> screen) {
        // Pause, stop, restart, start and resume is the order Android runs when a covered screen
        // comes back to the front.
        screen.pause().stop().restart().start().resume();
        idle();
    }

    private static void fillSecondStep(Activity ok, String phone) {
        type(ok, R.id.activity_regist_edtCompanyName, "武汉小明科技有限公司");
        type(ok, R.id.activity_registOK_edtCode, "91420100MA4K999999");
        type(ok, R.id.activity_registOK_edtPrincipal, "小明");
        type(ok, R.id.activity_registOK_edtPhone, phone);
    }

    private static void fill(Activity ok, String what) {
        // The part before the colon picks the field, and for phone and sms the part after it is
        // typed. Any other key, such as protocol, ticks the protocol box.
        switch (what.split(":")[0]) {
            case "company": type(ok, R.id.activity_regist_edtCompanyName, "红星公司"); break;
            case "cb": click(ok.findViewById(R.id.activity_regsitOK_cbCode2)); break;
            case "code": type(ok, R.id.activity_registOK_edtCode, "91420100MA4K888888"); break;
            case "principal": type(ok, R.id.activity_registOK_edtPrincipal, "小红"); break;
            case "phone": type(ok, R.id.activity_registOK_edtPhone, what.split(":")[1]); break;
            case "sms": type(ok, R.id.activity_registOK_edtPhoneCode, what.split(":")[1]); break;
            default: click(ok.findViewById(R.id.activity_regsitOK_cbProtocol)); break;
        }
    }

    /** Saves a record for the logged-in user at the portal, as the app's detail and list screens do. */
    private static void save(String kind, String gg, String name, String detailUrl) throws Exception {
        // The record is saved at the portal over plain HTTP, bypassing the app's views.
        HttpURLConnection http = (HttpURLConnection) new URL(portal.url() + "/mobile/a/" + kind + "/save").openConnection();
        // setDoOutput makes HttpURLConnection send a POST with the body written below.
        http.setDoOutput(true);
        // The token, name and detailUrl are form-encoded, while the guid, date and type go in as
        // they are.
        String body = "token=" + enc(UserUtils.getUserToken()) + "&ggGuid=" + gg + "&ggName=" + enc(name)
                + "&publishTime=2024-05-20&type=1&detailUrl=" + enc(detailUrl);
        // The stream is closed before the response code is read, so the whole body is sent first.
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        assertEquals(200, http.getResponseCode());
        http.disconnect();
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static void click(View view) {
        // A missing view fails here with a clear assertion rather than with a null pointer in
        // performClick.
        assertNotNull(view);
        view.performClick();
        idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void enter(Activity screen) {
        // A key down and then a key up make one press of Enter, which is how the manage screen's
        // search is triggered here.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.header_title_content)).getText().toString();
    }

    private static void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // The exact 1080 by 20000 size is tall enough that the rows read through getChildAt are
        // laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
    }

    /** A finger drags the list up at its end: the refresh layout loads the next page. */
    private static void pullUp(Activity screen, int refreshLayout) {
        layout(screen);
        View refresh = screen.findViewById(refreshLayout);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 600 and moves up through 560 and 450 to 300 at x 500, 10 ms
        // apart, then lifts. That is an upward drag at the end of the list.
        float[] ys = {600, 560, 450, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], 500, ys[i], 0);
            refresh.dispatchTouchEvent(e);
            // Each event is recycled after dispatch, returning it to MotionEvent's pool.
            e.recycle();
        }
        idle();
    }

    /** Whether the first three rows are ticked, once laid out. */
    private static String ticks(Activity screen, RecyclerView rv) {
        // Only the first three rows are read, and they must be laid out first.
        layout(screen);
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < 3; i++) out.add(((CheckBox) rv.getChildAt(i).findViewById(R.id.collect_rv_cb)).isChecked());
        return out.toString();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Walks depth first like InfoJobsTest's find, but casts with type.cast instead of an
        // unchecked cast.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
