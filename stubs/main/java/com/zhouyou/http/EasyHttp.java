// Stand-in for RxEasyHttp's EasyHttp (com.zhouyou.http), not served by any registry here: the entry point
// the app uses for form POSTs and file downloads, over one shared OkHttpClient. A relative path goes to the
// base URL (setBaseUrl, or the request's own baseUrl). When the system property "easyhttp.server" is set
// (e.g. http://127.0.0.1:8080), every request goes to that server instead, path and query kept.
package com.zhouyou.http;

import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static final EasyHttp INSTANCE = new EasyHttp();
    private static volatile OkHttpClient client;

    private volatile String baseUrl;

    private EasyHttp() {
    }

    public static EasyHttp getInstance() {
        return INSTANCE;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** The client shared by every request. */
    public static OkHttpClient getOkHttpClient() {
        if (client == null) {
            synchronized (EasyHttp.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }
}
