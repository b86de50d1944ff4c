/* A listener of the file downloader stand-in (see g_2); its downloads never pause. */
package u2;

public interface OnPauseListener {
    void onPause();
}
