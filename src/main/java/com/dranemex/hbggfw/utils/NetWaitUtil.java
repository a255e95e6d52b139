/*
 * Builds the progress-dialog provider that the presenters' network callbacks use.
 */
package com.dranemex.hbggfw.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.zhouyou.http.subsciber.IProgressDialog;

/**
 * 网络请求等待框
 */
public class NetWaitUtil {

    private NetWaitUtil() {
    }

    public static IProgressDialog createDialog(final Context context) {
        return new IProgressDialog() {
            private Dialog dialog;

            @Override
            public Dialog getDialog() {
                // The ProgressDialog is built the first time it is asked for and then reused, so
                // each provider from createDialog owns exactly one dialog. A touch outside the
                // dialog does not close it.
                if (dialog == null) {
                    ProgressDialog progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage("加载中...");
                    progressDialog.setCanceledOnTouchOutside(false);
                    dialog = progressDialog;
                }
                return dialog;
            }
        };
    }
}
