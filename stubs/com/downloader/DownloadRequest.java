/* A download of the PRDownloader stand-in; see PRDownloader. */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadRequest {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;

    private DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    /** Sets the listener told when the download starts. */
    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /** Sets the listener told of a pause; this downloader never pauses. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    /** Sets the listener told of a cancel; this downloader is never cancelled. */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    /** Starts the download; its id is not kept, so 0 is returned. */
    public int start(OnDownloadListener listener) {
        executor.execute(() -> download(listener));
        return 0;
    }

    /**
     * Each call fetches the whole file from the first byte into a fresh .temp file, with no Range
     * request and no progress reported, whereas PRDownloader can pause and later resume a partial
     * download.
     */
    private void download(OnDownloadListener listener) {
        if (onStartOrResumeListener != null) {
            main.post(onStartOrResumeListener::onStartOrResume);
        }
        PRDownloaderConfig config = PRDownloader.getConfig();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(config.getConnectTimeout());
            connection.setReadTimeout(config.getReadTimeout());
            int responseCode = connection.getResponseCode();
            if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                main.post(() -> listener.onError(new Error(true, false, responseCode)));
                return;
            }
            File dir = new File(dirPath);
            dir.mkdirs();
            File partial = new File(dir, fileName + ".temp");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
            }
            if (!partial.renameTo(new File(dir, fileName))) {
                throw new IOException("could not move " + partial);
            }
            main.post(listener::onDownloadComplete);
        } catch (IOException e) {
            main.post(() -> listener.onError(new Error(false, true, 0)));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static final class Builder {
        private final DownloadRequest request;

        Builder(String url, String dirPath, String fileName) {
            request = new DownloadRequest(url, dirPath, fileName);
        }

        /** Builds the request. */
        public DownloadRequest build() {
            return request;
        }
    }
}
