/* The download listener of the PRDownloader stand-in; see PRDownloader. */
package com.downloader;

public interface OnDownloadListener {
    /** The file is complete. */
    void onDownloadComplete();

    /** The download failed. */
    void onError(Error error);
}
