/* The cancel listener of the PRDownloader stand-in (see PRDownloader); its downloads are never cancelled. */
package com.downloader;

public interface OnCancelListener {
}
