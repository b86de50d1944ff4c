/*
 * Stand-in for the PRDownloader file downloader (com.mindorks.android:prdownloader), which is not
 * served here; called members only. download(url, dirPath, fileName) builds a request that
 * downloads url over HTTP on a background thread into dirPath/fileName, with the timeouts given
 * to initialize; its listeners are called on the main thread.
 */
package com.downloader;

import android.content.Context;

public final class PRDownloader {
    private static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    static PRDownloaderConfig getConfig() {
        return config;
    }

    public static DownloadRequest.Builder download(String url, String dirPath, String fileName) {
        return new DownloadRequest.Builder(url, dirPath, fileName);
    }
}
