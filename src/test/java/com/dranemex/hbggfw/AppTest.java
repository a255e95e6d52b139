package com.dranemex.hbggfw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.dranemex.hbggfw.app.Constant;
import com.dranemex.hbggfw.portal.PortalServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the app under Robolectric against the portal stand-in: the Application of the manifest is made by
 * Robolectric, screens are opened from the intents the app itself starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static PortalServer portal;

    @BeforeClass
    public static void startPortal() throws Exception {
        portal = PortalServer.start();
        // The app's requests, and Glide's through glideToPortal, go to the address held in this
        // property; offline() swaps it for a while.
        System.setProperty("easyhttp.server", portal.url());
    }

    @AfterClass
    public static void stopPortal() {
        portal.stop();
    }

    /**
     * Static state that outlives a Robolectric test: ButterKnife's click debounce flag, set again by a main-looper
     * post that a test ending right after a click leaves unrun; and the external storage folder, which Robolectric
     * makes anew per test while {@link Constant#PDF_FILE_PATH} keeps the first one.
     */
    @Before
    public void resetStatics() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Set back to true so the first click of a test is not dropped as a repeat of the last
        // click of the test before.
        enabled.setBoolean(null, true);
        // The parent folder of PDF_FILE_PATH, so files written under that path land in this test's
        // storage.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constant.PDF_FILE_PATH).getParentFile().toPath());
        glideToPortal();
    }

    /** Glide fetches the news pictures itself, not through EasyHttp: it is sent to the portal stand-in too. */
    private static void glideToPortal() {
        Glide.get(RuntimeEnvironment.getApplication()).register(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                        return (url, width, height) -> {
                            URI uri = URI.create(url.toStringUrl());
                            return new HttpUrlFetcher(new GlideUrl(System.getProperty("easyhttp.server")
                                    + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())));
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    /** The manifest's launcher activity, started as the launcher starts it. */
    protected static Activity launchApp() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    protected static <T extends Activity> T start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the screen to resumed and visible; idle() then runs what it posted to
            // the main looper.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A component that names no class fails the test instead of escaping as a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that {@code from} started last. */
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no screen was started from " + from.getClass().getSimpleName());
        }
        return start(intent);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers of the portal arrive on it). */
    protected static void waitFor(Callable<Boolean> condition) {
        // The limit is 15 s of wall-clock time, because answers come from network threads that the
        // looper does not drive.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for the screen");
                }
                Thread.sleep(20);
                idle();
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // One more turn, so work posted while the last answer was handled also runs.
        idle();
    }

    /** Runs the step with the portal out of reach: the app's requests go to a loopback port where nothing listens. */
    protected static void offline(Runnable step) {
        String server = System.getProperty("easyhttp.server");
        // Port 0 takes a free loopback port. The socket is closed before the step runs, so
        // connections to that port are refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("easyhttp.server", "http://127.0.0.1:" + closed.getLocalPort());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        try {
            step.run();
        } finally {
            // Restored even when the step fails, so later steps reach the portal again.
            System.setProperty("easyhttp.server", server);
        }
    }

    /**
     * A pull that fails with the portal out of reach toasts 请求错误, leaves no row shown that the list
     * no longer holds, and stops no later pull: the next pull down loads the first page again, the next pull up
     * the page that failed, and the list then holds {@code twoPages} rows.
     */
    protected static void failedPullsEnd(View refresh, RecyclerView rv, int twoPages) {
        int firstPage = rv.getAdapter().getItemCount();
        offline(() -> pullAndWait(refresh, true));
        assertEquals("请求错误", ShadowToast.getTextOfLatestToast());
        lay(rv);
        // After layout, every row the adapter holds is a child, and there are no more children
        // than that.
        assertEquals(rv.getAdapter().getItemCount(), rv.getChildCount());
        pullAndWait(refresh, true);
        assertEquals(firstPage, rv.getAdapter().getItemCount());
        // The failed pull up must not stop the next pull from loading that same page.
        offline(() -> pullAndWait(refresh, false));
        pullAndWait(refresh, false);
        assertEquals(twoPages, rv.getAdapter().getItemCount());
    }

    /** Pulls the list (see {@link #drag}) and waits for the answer to the request that the pull must start. */
    private static void pullAndWait(View refresh, boolean down) {
        Dialog before = ShadowDialog.getLatestDialog();
        // So the toast read after a pull is one that this pull made.
        ShadowToast.reset();
        drag(refresh, down);
        Dialog waiting = ShadowDialog.getLatestDialog();
        // A new latest dialog shows that the pull sent a request. Comparing it with the dialog
        // from before keeps an old, already hidden dialog from passing the wait at once.
        assertNotSame("the pull started no request", before, waiting);
        waitFor(() -> !waiting.isShowing());
    }

    /** A finger drags the list down at its top (to refresh) or up past its end (to load more), and lets go. */
    protected static void drag(View refresh, boolean down) {
        lay(refresh);
        long t = SystemClock.uptimeMillis();
        // Down moves 500 px from y 100; up moves 500 px from y 1000.
        float[] ys = down ? new float[]{100, 200, 400, 600} : new float[]{1000, 900, 700, 500};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Every event of one gesture shares down time t, and each comes 20 ms after the one
            // before.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, 500, ys[i], 0);
            refresh.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    /** Measures and lays out the view on a tall screen, so that a list shows every row it holds. */
    protected static <V extends View> V lay(V v) {
        // Exactly 1080 by 20000 px, tall enough that the lists here lay out all their rows.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
        return v;
    }

    /** The texts of the shown TextViews below {@code view}, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden or gone view drops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
