/*
 * Binds ManageActivity's view fields and its back-button click, and clears them again on unbind.
 * The constructor finds each required view in the source hierarchy and assigns it to the
 * activity's package-visible fields. unbind reverses this and can run only once.
 */
package com.dranemex.hbggfw.mvpview.manage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dranemex.hbggfw.R;

public class ManageActivity_ViewBinding implements Unbinder {
    private ManageActivity target;

    private View headerTitleLeftView;

    @UiThread
    public ManageActivity_ViewBinding(ManageActivity target) {
        // Uses the window's decor view as the source, so the content view must already be set or
        // the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManageActivity_ViewBinding(final ManageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type.
        target.content = Utils.findRequiredViewAsType(source, R.id.header_title_content, "field 'content'", TextView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.activity_manage_edtSearch, "field 'edtSearch'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.activity_manage_tvCount, "field 'tvCount'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_manage_refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_manage_recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.header_title_left, "method 'onViewClick'");
        headerTitleLeftView = view;
        // The debouncing listener ignores clicks that come too close together, so a double tap
        // calls onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ManageActivity target = this.target;
        // A second unbind throws, because target was set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.edtSearch = null;
        target.tvCount = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        headerTitleLeftView.setOnClickListener(null);
        headerTitleLeftView = null;
    }
}
