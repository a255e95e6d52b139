// Stand-in for RxEasyHttp's PostRequest (com.zhouyou.http.request), not served by any registry here:
// sends its params as a form POST through OkHttp on a background thread and answers on the main thread.
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PostRequest extends BaseRequest {
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public PostRequest params(String key, String value) {
        if (key != null) params.put(key, value == null ? "" : value);
        return this;
    }

    public PostRequest params(Map<String, String> more) {
        if (more != null) {
            for (Map.Entry<String, String> e : more.entrySet()) params(e.getKey(), e.getValue());
        }
        return this;
    }

    /** Starts the request; the callback gets the body text. */
    @SuppressWarnings("unchecked")
    public <T> void execute(final CallBack<T> callBack) {
        onMain(() -> callBack.onStart());
        Request request;
        try {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
            request = new Request.Builder().url(target()).post(form.build()).build();
        } catch (final ApiException e) {
            postToMain(() -> fail(callBack, e));
            return;
        }
        EasyHttp.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final ApiException error = new ApiException(0, String.valueOf(e.getMessage()));
                error.initCause(e);
                postToMain(() -> fail(callBack, error));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String body;
                try (Response r = response) {
                    ResponseBody responseBody = r.body();
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    final ApiException error = new ApiException(code, "HTTP " + code + " " + response.message());
                    postToMain(() -> fail(callBack, error));
                    return;
                }
                postToMain(() -> {
                    try {
                        // The library parses the body into T; this stub hands over the raw body
                        // text whatever T is.
                        callBack.onSuccess((T) body);
                    } finally {
                        callBack.onCompleted();
                    }
                });
            }
        });
    }

    private static void fail(CallBack<?> callBack, ApiException e) {
        try {
            callBack.onError(e);
        } finally {
            callBack.onCompleted();
        }
    }
}
