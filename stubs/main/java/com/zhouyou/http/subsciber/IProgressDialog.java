// Stand-in for RxEasyHttp's IProgressDialog (com.zhouyou.http.subsciber, the library's own spelling), not
// served by any registry here: supplies the waiting dialog a ProgressDialogCallBack shows during a request.
package com.zhouyou.http.subsciber;

import android.app.Dialog;

public interface IProgressDialog {
    Dialog getDialog();
}
