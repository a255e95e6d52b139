/*
 * Checks that launching the app lands on MainActivity with the tabs 首页, 交易信息 and 我的, and that
 * tapping each tab leaves its own fragment as the only visible one.
 */
package com.dranemex.hbggfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.dranemex.hbggfw.mvpview.home.fragment.HomeFragment;
import com.dranemex.hbggfw.mvpview.main.activity.MainActivity;
import com.dranemex.hbggfw.mvpview.me.fragment.MeFragment;
import com.dranemex.hbggfw.mvpview.transaction.fragment.TransactionFragment;

import org.junit.Test;

import java.util.Arrays;

public class MainTest extends AppTest {

    @Test
    public void startOpensMainScreenWhoseTabsEachShowTheirFragment() {
        FragmentActivity main = (FragmentActivity) launchApp();
        assertTrue(main instanceof MainActivity);
        ViewGroup tabs = main.findViewById(R.id.activity_main_tl);
        assertEquals(Arrays.asList("首页", "交易信息", "我的"), texts(tabs));
        assertEquals(HomeFragment.class, shown(main));

        Class<?>[] expected = {HomeFragment.class, TransactionFragment.class, MeFragment.class};
        // The order 1, 2, 0 ends on 首页, so the home fragment is checked again after it has been
        // hidden.
        for (int i : new int[]{1, 2, 0}) {
            tabs.getChildAt(i).performClick();
            idle();
            assertEquals(expected[i], shown(main));
        }
    }

    /** The one fragment of the main screen that is shown. */
    private static Class<?> shown(FragmentActivity main) {
        Class<?> shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible()) {
                // A second visible fragment fails here, because shown is no longer null.
                assertEquals(null, shown);
                shown = fragment.getClass();
            }
        }
        // Returns null when no fragment is visible.
        return shown;
    }
}
