package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for okhttputils' FileCallBack (com.zhy.http.okhttp.callback): writes the response body
 * to destFileDir/destFileName. On the main thread it reports inProgress(fraction 0..1, total
 * bytes, id) as the percentage grows, then onResponse(file, id); a failed call, a non-2xx reply or
 * a write error goes to onError(call, e, id) instead.
 */
public abstract class FileCallBack {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public void inProgress(float progress, long total, int id) {
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(File response, int id);

    /** Writes the body to the file, posting progress; runs on OkHttp's thread. */
    private File saveFile(Response response, final int id) throws IOException {
        ResponseBody body = response.body();
        final long total = body.contentLength();
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        byte[] buf = new byte[8192];
        long sum = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                final float progress = total > 0 ? sum * 1.0f / total : 0f;
                int percent = (int) (progress * 100);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            inProgress(progress, total, id);
                        }
                    });
                }
            }
        }
        return file;
    }

    /** The OkHttp callback that drives this one for the request with the given id. */
    public Callback toOkHttpCallback(final int id) {
        return new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                postError(call, e, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response code is " + response.code());
                    }
                    final File file = saveFile(response, id);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            FileCallBack.this.onResponse(file, id);
                        }
                    });
                } catch (Exception e) {
                    postError(call, e, id);
                } finally {
                    response.close();
                }
            }
        };
    }

    private void postError(final Call call, final Exception e, final int id) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onError(call, e, id);
            }
        });
    }
}
