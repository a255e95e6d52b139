// Stand-in for RxEasyHttp's CallBack (com.zhouyou.http.callback), not served by any registry here:
// the answer of a request, always called on the Android main thread (onStart, then onSuccess with the
// body text or onError, then onCompleted).
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class CallBack<T> {
    public void onStart() {
    }

    public void onCompleted() {
    }

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);
}
