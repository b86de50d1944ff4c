/* A listener of the PRDownloader stand-in (see PRDownloader); its downloads never pause. */
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
