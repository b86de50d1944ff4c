/* A listener of the file downloader stand-in; see g_2. */
package u2;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
