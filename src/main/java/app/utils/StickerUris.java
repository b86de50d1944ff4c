/*
 * Builds content URIs for pack files under the authority of StickerContentProvider, so the paths
 * follow that provider.
 */
package app.utils;

import android.net.Uri;

import com.zalnelio.vadivelu.whatsapp.stickers.utils.StickerContentProvider;

/**
 * URIs of the files that StickerContentProvider serves.
 */
public final class StickerUris {
    private StickerUris() {
    }

    /** content://<authority>/stickers_asset/<identifier>/<file> */
    public static Uri trayIconUri(String identifier, String file) {
        // For identifier a and file traya.png, the path is stickers_asset/a/traya.png.
        return new Uri.Builder().scheme("content")
                .authority(StickerContentProvider.Companion.getContentUri().getAuthority())
                .appendPath("stickers_asset").appendPath(identifier).appendPath(file)
                .build();
    }
}
