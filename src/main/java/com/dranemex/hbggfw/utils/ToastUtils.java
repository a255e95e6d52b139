/*
 * Keeps one process-wide Toast, so a new message replaces the visible text instead of queuing
 * another toast.
 */
package com.dranemex.hbggfw.utils;

import android.widget.Toast;

import com.dranemex.hbggfw.app.MyApplication;

/**
 * 全局唯一的Toast
 */
public class ToastUtils {

    private static ToastUtils instance;

    private Toast mToast;

    private ToastUtils() {
    }

    public static synchronized ToastUtils getInstance() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    public void showToast(String msg) {
        if (msg == null || msg.isEmpty()) {
            return;
        }
        if (mToast == null) {
            // The Toast is built on the application context, so the cached Toast holds no
            // activity.
            mToast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public void destory() {
        if (mToast != null) {
            // After destory, the next showToast creates a fresh Toast.
            mToast.cancel();
            mToast = null;
        }
    }
}
