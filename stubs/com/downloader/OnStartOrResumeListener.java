/* A listener of the PRDownloader stand-in; see PRDownloader. */
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
