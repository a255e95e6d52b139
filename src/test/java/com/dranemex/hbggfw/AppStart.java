package com.dranemex.hbggfw;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

/**
 * The start of the app (README: the start command): the portal stand-in on a free loopback port, then the
 * app as Android starts it, and what its first screen shows once the answers are in. Left out of the
 * default test run.
 */
public class AppStart extends AppTest {

    @Test
    public void start() {
        Activity main = launchApp();
        RecyclerView home = main.findViewById(R.id.home_recyclerview);
        // Waits until the list has more than one item.
        waitFor(() -> home.getAdapter().getItemCount() > 1);
        // The list is given a 1080 by 20000 px area so that every row fitting in it is laid out
        // and can be read.
        home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        home.layout(0, 0, 1080, 20000);
        System.out.println("== " + main.getString(R.string.app_name) + " (portal stand-in at " + portal.url() + ")");
        System.out.println("tabs: " + texts(main.findViewById(R.id.activity_main_tl)));
        System.out.println("today's notices:");
        // Starts at child 1, so the first child is not printed.
        for (int i = 1; i < home.getChildCount(); i++) {
            System.out.println("  " + String.join(" | ", texts(home.getChildAt(i))));
        }
    }
}
