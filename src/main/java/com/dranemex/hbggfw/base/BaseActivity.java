/*
 * Abstract base that every screen builds on. onCreate sets the subclass layout, applies the
 * immersive status bar if enabled, binds views, creates and attaches the presenter, registers with
 * the application, and only then calls initData. onDestroy undoes these steps in reverse. A
 * down-touch outside the focused input hides the soft keyboard.
 */
package com.dranemex.hbggfw.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranemex.hbggfw.app.MyApplication;
import com.dranemex.hbggfw.utils.ToastUtils;
import com.dranemex.hbggfw.utils.ToolUtils;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * 布局
     */
    private int layout;

    /**
     * Presenter
     */
    protected P mPresenter;

    private Unbinder mUnbinder;

    protected Context mContext;

    /**
     * 是否沉浸状态栏
     */
    private boolean mImmersion = true;

    /**
     * Takes effect only if called before super.onCreate, because onCreate reads mImmersion right
     * after setContentView.
     */
    protected void setmImmersion(boolean mImmersion) {
        this.mImmersion = mImmersion;
    }

    protected abstract int getLayout();

    protected abstract P createPresenter();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        if (mImmersion) {
            setImmersion();
        }
        // init must run before initData so the bound view fields and mPresenter are ready when
        // subclasses use them.
        init();
        initData();
    }

    private void init() {
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        // createPresenter may return null; then no view is attached, and onDestroy's null check
        // skips detaching.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mUnbinder is set only in init, so this assumes onCreate completed.
        mUnbinder.unbind();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        MyApplication.getInstance().removeActivity(this);
        ToastUtils.getInstance().destory();
    }

    private void setImmersion() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN lets content draw under the status bar; LAYOUT_STABLE keeps the
            // layout insets steady while system bars change.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(setStatusBarColor());/* 改变状态栏颜色 */
        }
    }

    /**
     * By default this returns getColorPrimary, which returns 0. A color int of 0 is fully
     * transparent, so the content shows through the status bar.
     */
    protected int setStatusBarColor() {
        return getColorPrimary();
    }

    public int getColorPrimary() {
        return 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN triggers the keyboard check; the event still goes through normal
        // dispatch afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (ToolUtils.isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有组件的事件都会被拦截
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

}
