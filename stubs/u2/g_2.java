/*
 * Stand-in for the file downloader library, under the names its callers use (the library is not
 * served here): b(url, dirPath, fileName) starts a request that downloads url over HTTP on a
 * background thread into dirPath/fileName; its listeners are called on the main thread.
 */
package u2;

public final class g_2 {
    private g_2() {
    }

    public static DownloadRequest.Builder b(String url, String dirPath, String fileName) {
        return new DownloadRequest.Builder(url, dirPath, fileName);
    }
}
