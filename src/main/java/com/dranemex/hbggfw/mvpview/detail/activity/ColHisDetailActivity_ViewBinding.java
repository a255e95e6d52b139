/*
 * Connects ColHisDetailActivity's annotated fields and back-button handler to views in a view
 * tree, and later undoes those links. The one-argument constructor searches the window's decor
 * view. The two-argument constructor fills the title TextView and the LinearLayout, failing when
 * either view is missing or has the wrong type. It also routes clicks on the back button to
 * onViewClick. unbind clears the fields and the listener and may run only once.
 */
package com.dranemex.hbggfw.mvpview.detail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranemex.hbggfw.R;

public class ColHisDetailActivity_ViewBinding implements Unbinder {
    private ColHisDetailActivity target;

    /**
     * Kept so that unbind can remove the click listener it attached.
     */
    private View headerTitleLeftView;

    @UiThread
    public ColHisDetailActivity_ViewBinding(ColHisDetailActivity target) {
        // The decor view is the root of the window, so every view in the activity's layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ColHisDetailActivity_ViewBinding(final ColHisDetailActivity target, View source) {
        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.header_title_content, "field 'content'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.activity_commonDetail_ll, "field 'linearLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.header_title_left, "method 'onViewClick'");
        headerTitleLeftView = view;
        // A debouncing listener ignores a second click that arrives before the first one has been
        // handled, so finish is not triggered twice from one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ColHisDetailActivity target = this.target;
        // The first call nulls target, so a second call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.linearLayout = null;

        // Removing the listener drops its captured reference to the activity.
        headerTitleLeftView.setOnClickListener(null);
        headerTitleLeftView = null;
    }
}
