/*
 * Fetches a URL with the shared OkHttp client and streams the body into a new public file,
 * reporting through OnFileDownListener. downFileFromServiceToPublicDir runs download on a worker
 * thread. Progress calls (status 0) come from that thread. The final call, status 1 with the
 * written target or −1 with the exception, is posted to the main thread. The target is a content
 * Uri from Android 10 on, and a File before.
 */
package shop.randian.utils.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file from the server into a public folder of the device (Download, Pictures):
 * straight into the folder before Android 10, through MediaStore from Android 10 on. It uses the
 * app's HTTP client, so a download goes where the app's requests go.
 */
public class HttpDownFileUtils {

    private static HttpDownFileUtils instance;
    /**
     * Only the final success or failure call goes through this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized HttpDownFileUtils getInstance() {
        if (instance == null) {
            instance = new HttpDownFileUtils();
        }
        return instance;
    }

    /**
     * Starts the download on a worker thread. dirType is an Environment.DIRECTORY_* name.
     */
    public void downFileFromServiceToPublicDir(final String url, final Context context, final String dirType,
                                               final OnFileDownListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Object target = download(url, context.getApplicationContext(), dirType, listener);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The target is the Uri or File that was written; both byte counts are
                            // passed as zero here.
                            listener.onFileDownStatus(1, target, 100, 0, 0);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFileDownStatus(-1, e, 0, 0, 0);
                        }
                    });
                }
            }
        }).start();
    }

    private Object download(String url, Context context, String dirType, OnFileDownListener listener) throws IOException {
        // execute blocks until the response arrives, which is why the caller runs it on a worker
        // thread.
        Response response = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        try {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body ends as status −1 with this exception.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            String name = fileName(url);
            Object target;
            OutputStream out;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, dirType);
                if (body.contentType() != null) {
                    // Parameters such as a charset are dropped, so a Content-Type of text/plain;
                    // charset=utf-8 is stored as text/plain.
                    values.put(MediaStore.MediaColumns.MIME_TYPE, body.contentType().type() + "/" + body.contentType().subtype());
                }
                // Only the Pictures directory goes to the images collection; any other dirType is
                // written to Downloads.
                Uri collection = Environment.DIRECTORY_PICTURES.equals(dirType)
                        ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                ContentResolver resolver = context.getContentResolver();
                Uri uri = resolver.insert(collection, values);
                if (uri == null) {
                    throw new IOException("MediaStore refused " + name);
                }
                target = uri;
                out = resolver.openOutputStream(uri);
                if (out == null) {
                    throw new IOException("cannot write " + uri);
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(dirType);
                if (!dir.exists() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                File file = new File(dir, name);
                target = file;
                // A file of the same name already in the folder is overwritten.
                out = new FileOutputStream(file);
            }
            // This is -1 when the server sends no length, and progress then stays 0 throughout.
            long total = body.contentLength();
            long downloaded = 0;
            int lastProgress = -1;
            byte[] buffer = new byte[8192];
            InputStream in = body.byteStream();
            try {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    downloaded += read;
                    // Long arithmetic keeps downloaded × 100 from overflowing; 1,000,000 of
                    // 2,000,000 bytes gives 50.
                    int progress = total > 0 ? (int) (downloaded * 100 / total) : 0;
                    // Reports only when the whole percent changes, so a known length gives at most
                    // 101 progress calls and an unknown one gives a single call.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        listener.onFileDownStatus(0, target, progress, downloaded, total);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            return target;
        } finally {
            // Closes the response on success and on every exception.
            response.close();
        }
    }

    /**
     * The last segment of the URL's path, or a time stamp when the path has none.
     */
    private static String fileName(String url) {
        // A path ending in /files/report.pdf gives report.pdf, which is also the display name in
        // MediaStore.
        String name = Uri.parse(url).getLastPathSegment();
        return TextUtils.isEmpty(name) ? String.valueOf(System.currentTimeMillis()) : name;
    }

}
