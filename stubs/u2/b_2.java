/* The cancel listener of the file downloader stand-in (see g_2); its downloads are never cancelled. */
package u2;

public interface b_2 {
}
