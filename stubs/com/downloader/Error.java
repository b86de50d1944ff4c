/* A failed download of the PRDownloader stand-in; see PRDownloader. */
package com.downloader;

public final class Error {
    private final boolean serverError;
    private final boolean connectionError;
    private final int responseCode;

    Error(boolean serverError, boolean connectionError, int responseCode) {
        this.serverError = serverError;
        this.connectionError = connectionError;
        this.responseCode = responseCode;
    }

    /** The HTTP response code, or 0 when no response came. */
    public int getResponseCode() {
        return responseCode;
    }

    /** Whether the server could not be reached or the transfer broke off. */
    public boolean isConnectionError() {
        return connectionError;
    }

    /** Whether the server answered with an error status. */
    public boolean isServerError() {
        return serverError;
    }
}
