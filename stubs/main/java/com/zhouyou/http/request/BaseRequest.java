// Stand-in for the request base of RxEasyHttp (com.zhouyou.http.request), not served by any registry here:
// works out the target URL of a request and hands results to the Android main thread.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.exception.ApiException;

import okhttp3.HttpUrl;

abstract class BaseRequest {
    /** System property that sends every request to another server (scheme, host and port replaced). */
    static final String SERVER_PROPERTY = "easyhttp.server";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final String url;
    String baseUrl;

    BaseRequest(String url) {
        this.url = url;
    }

    /** The URL to call: absolute as given, or relative to the base URL; then redirected if the property is set. */
    HttpUrl target() throws ApiException {
        HttpUrl target = url == null ? null : HttpUrl.parse(url);
        if (target == null && url != null) {
            String base = baseUrl != null ? baseUrl : EasyHttp.getInstance().getBaseUrl();
            HttpUrl baseHttpUrl = base == null ? null : HttpUrl.parse(base);
            target = baseHttpUrl == null ? null : baseHttpUrl.resolve(url);
        }
        if (target == null) throw new ApiException(0, "cannot make a URL of " + url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.trim().isEmpty()) {
            HttpUrl serverUrl = HttpUrl.parse(server.trim());
            if (serverUrl == null) throw new ApiException(0, "bad " + SERVER_PROPERTY + ": " + server);
            target = target.newBuilder()
                    .scheme(serverUrl.scheme())
                    .host(serverUrl.host())
                    .port(serverUrl.port())
                    .build();
        }
        return target;
    }

    static void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    static void postToMain(Runnable task) {
        MAIN.post(task);
    }
}
