/* Holds the file downloader stand-in's configuration (see u2.g_2), set once at the app's start. */
package client;

import android.content.Context;

public final class ClientManager {
    private static ClientConfig config = ClientConfig.newBuilder().build();

    private ClientManager() {
    }

    public static void initialize(Context context, ClientConfig clientConfig) {
        config = clientConfig;
    }

    public static ClientConfig getConfig() {
        return config;
    }
}
