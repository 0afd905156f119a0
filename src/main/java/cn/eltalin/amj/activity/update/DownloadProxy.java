/*
 * Downloads a URL to a local file with OkHttp while reporting progress through a ProgressListener.
 * Each public method builds a fresh client whose interceptor wraps the response body in
 * ProgressResponseBody with the listener. Each then runs the call synchronously on the caller's
 * thread and rejects non-2xx responses with an IOException. A directory destination is resolved to
 * a file name from the response, and the body is copied to disk. download returns the written
 * File; downloadApp returns the already executed Call.
 */
package cn.eltalin.amj.activity.update;

import cn.eltalin.amj.utils.AppConstants;
import cn.eltalin.amj.utils.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadProxy {

    /**
     * Blocks until the whole body is written. It must run off the Android main thread, since
     * execute does network I/O.
     */
    public static File download(String url, final String destination, final ProgressListener progressListener) throws Exception {
        Request request = new Request.Builder().url(url).build();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                okhttp3.Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(), progressListener)).build();
            }
        });
        clientBuilder.readTimeout(AppConstants.HTTP_DOWNLOAD_READ_TIME_OUT, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(AppConstants.HTTP_DOWNLOAD_CONNECTION_TIME_OUT, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(AppConstants.HTTP_DOWNLOAD_WRITE_TIME_OUT, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = clientBuilder.build();
        Response response = okHttpClient.newCall(request).execute();
        // Error statuses stop here, before any output file is opened, so they leave no partial
        // file.
        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
        InputStream is = response.body().byteStream();
        File file = new File(destination);
        // A destination that is an existing directory gets its name from getFileNameFromHeader.
        // Any other path is used as the file itself and is overwritten.
        if (file.isDirectory()) {
            String fileName = getFileNameFromHeader(response);
            file = new File(destination + File.separator + fileName);
        }
        // Copies in 2048-byte chunks until read returns -1. A read or write failure is printed and
        // rethrown to the caller after both streams are closed.
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Close failures are only printed, so they never replace the returned file or the
            // original exception.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Starts with the last path segment of the URL of the request that produced this response.
     * When the first Content-Disposition header contains filename=, the text after it is used
     * instead, with one quote stripped from each end. Example: attachment; filename="app.apk"
     * gives app.apk.
     */
    private static String getFileNameFromHeader(Response response) {
        List<String> segments = response.request().url().pathSegments();
        String fileName = segments.get(segments.size() - 1);
        List<String> contentDisposition = response.headers("Content-Disposition");
        if (contentDisposition != null && contentDisposition.size() > 0 && contentDisposition.get(0).contains("filename=")) {
            fileName = contentDisposition.get(0);
            if (StringUtil.isNotBlank(fileName)) {
                fileName = fileName.substring(fileName.indexOf("filename=") + "filename=".length());
                if (fileName.startsWith("\"")) {
                    fileName = fileName.substring(1);
                }
                if (fileName.endsWith("\"")) {
                    fileName = fileName.substring(0, fileName.length() - 1);
                }
            }
        }
        // Only the last name segment is kept, so the file stays inside the destination directory.
        return new File(fileName).getName();
    }

    /**
     * Same steps as download, but returns the Call. By then the call has already run and its body
     * has been read and closed.
     */
    public static Call downloadApp(String url, final String destination, final ProgressListener progressListener) throws Exception {
        Request request = new Request.Builder().url(url).build();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                okhttp3.Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(), progressListener)).build();
            }
        });
        clientBuilder.readTimeout(AppConstants.HTTP_DOWNLOAD_READ_TIME_OUT, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(AppConstants.HTTP_DOWNLOAD_CONNECTION_TIME_OUT, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(AppConstants.HTTP_DOWNLOAD_WRITE_TIME_OUT, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = clientBuilder.build();
        Call call = okHttpClient.newCall(request);
        Response response = call.execute();
        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
        InputStream is = response.body().byteStream();
        File file = new File(destination);
        if (file.isDirectory()) {
            String fileName = getFileNameFromHeader(response);
            file = new File(destination + File.separator + fileName);
        }
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return call;
    }


}
