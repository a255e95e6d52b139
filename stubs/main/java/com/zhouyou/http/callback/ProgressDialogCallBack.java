// Stand-in for RxEasyHttp's ProgressDialogCallBack (com.zhouyou.http.callback), not served by any registry
// here: a CallBack that shows the IProgressDialog's dialog while the request runs and dismisses it at the end.
package com.zhouyou.http.callback;

import android.app.Dialog;

import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

public abstract class ProgressDialogCallBack<T> extends CallBack<T> {
    private final IProgressDialog progressDialog;
    private final boolean showProgress;
    private final boolean cancelable;
    private Dialog dialog;

    public ProgressDialogCallBack(IProgressDialog progressDialog) {
        this(progressDialog, true, false);
    }

    public ProgressDialogCallBack(IProgressDialog progressDialog, boolean showProgress, boolean cancelable) {
        this.progressDialog = progressDialog;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
    }

    @Override
    public void onStart() {
        if (!showProgress || progressDialog == null) return;
        if (dialog == null) dialog = progressDialog.getDialog();
        if (dialog == null) return;
        // Cancelling the dialog only closes it here; the request runs on and still calls back,
        // whereas the library cancels the request when its dialog is cancelled.
        dialog.setCancelable(cancelable);
        try {
            if (!dialog.isShowing()) dialog.show();
        } catch (RuntimeException ignored) {
            // the window is gone (activity finishing): go on without the dialog
        }
    }

    @Override
    public void onError(ApiException e) {
        dismiss();
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    private void dismiss() {
        if (dialog == null) return;
        try {
            if (dialog.isShowing()) dialog.dismiss();
        } catch (RuntimeException ignored) {
            // the window is already gone
        }
    }
}
