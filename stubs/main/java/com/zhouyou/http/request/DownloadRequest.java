// Stand-in for RxEasyHttp's DownloadRequest (com.zhouyou.http.request), not served by any registry here:
// GETs a URL through OkHttp on a background thread and saves the body to savePath + saveName, reporting
// start, progress, the saved file's path or the failure on the main thread.
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest extends BaseRequest {
    private static final long UPDATE_EVERY_MS = 100;

    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    /**
     * Nothing is returned, so a started download cannot be cancelled; the library's execute
     * returns a Disposable for that.
     */
    public void execute(final DownloadProgressCallBack<?> callBack) {
        onMain(() -> callBack.onStart());
        final Request request;
        final File file;
        try {
            request = new Request.Builder().url(target()).get().build();
            file = targetFile(request);
        } catch (final ApiException e) {
            postToMain(() -> callBack.onError(e));
            return;
        }
        EasyHttp.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final ApiException error = new ApiException(0, String.valueOf(e.getMessage()));
                error.initCause(e);
                postToMain(() -> callBack.onError(error));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        final ApiException error = new ApiException(r.code(), "HTTP " + r.code() + " " + r.message());
                        postToMain(() -> callBack.onError(error));
                        return;
                    }
                    save(r.body(), file, callBack);
                } catch (IOException e) {
                    file.delete();
                    onFailure(call, e);
                    return;
                }
                final String path = file.getAbsolutePath();
                postToMain(() -> callBack.onComplete(path));
            }
        });
    }

    private File targetFile(Request request) throws ApiException {
        String name = saveName;
        if (name == null || name.isEmpty()) {
            java.util.List<String> segments = request.url().pathSegments();
            name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (name.isEmpty()) name = "download";
        }
        // With no savePath the file goes to the JVM's temp folder; the library picks a download
        // folder in the app's own storage.
        File dir = savePath == null ? new File(System.getProperty("java.io.tmpdir")) : new File(savePath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new ApiException(0, "cannot create " + dir);
        }
        return new File(dir, name);
    }

    private static void save(ResponseBody body, File file, final DownloadProgressCallBack<?> callBack)
            throws IOException {
        final long total = body == null ? -1 : body.contentLength();
        long read = 0;
        long lastUpdate = Long.MIN_VALUE / 2;
        try (OutputStream out = new FileOutputStream(file)) {
            if (body != null) {
                InputStream in = body.byteStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    long now = System.nanoTime() / 1_000_000L;
                    if (now - lastUpdate >= UPDATE_EVERY_MS) {
                        lastUpdate = now;
                        final long soFar = read;
                        postToMain(() -> callBack.update(soFar, total, false));
                    }
                }
            }
        }
        final long all = read;
        postToMain(() -> callBack.update(all, total, true));
    }
}
