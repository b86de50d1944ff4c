/* A failed download of the file downloader stand-in; see g_2. */
package u2;

public final class a_2 {
    private final boolean serverError;
    private final boolean connectionError;
    private final int responseCode;

    a_2(boolean serverError, boolean connectionError, int responseCode) {
        this.serverError = serverError;
        this.connectionError = connectionError;
        this.responseCode = responseCode;
    }

    /** The HTTP response code, or 0 when no response came. */
    public int a() {
        return responseCode;
    }

    /** Whether the server could not be reached or the transfer broke off. */
    public boolean b() {
        return connectionError;
    }

    /** Whether the server answered with an error status. */
    public boolean c() {
        return serverError;
    }
}
