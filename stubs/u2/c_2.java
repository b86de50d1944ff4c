/* The download listener of the file downloader stand-in; see g_2. */
package u2;

public interface c_2 {
    /** The file is complete. */
    void b();

    /** The download failed. */
    void a(a_2 error);
}
