/*
 * Reports whether WhatsApp has already added a given pack of this app. It first checks that
 * WhatsApp is installed, then queries WhatsApp's provider with this app's authority and the pack
 * identifier.
 */
package app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

import com.zalnelio.vadivelu.whatsapp.stickers.utils.StickerContentProvider;

/**
 * Asks WhatsApp's whitelist-check provider whether it has already added a pack of this app.
 */
public final class WhiteListChecker {
    private static final String WHATSAPP_PACKAGE = "com.whatsapp";

    private WhiteListChecker() {
    }

    /** False when WhatsApp is not installed. */
    public static boolean isWhiteListed(Context context, String identifier) {
        try {
            context.getPackageManager().getPackageInfo(WHATSAPP_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Uri uri = new Uri.Builder().scheme("content")
                .authority(WHATSAPP_PACKAGE + ".provider.sticker_whitelist_check")
                .appendPath("is_whitelisted")
                .appendQueryParameter("authority", StickerContentProvider.Companion.getContentUri().getAuthority())
                .appendQueryParameter("identifier", identifier)
                .build();
        // A null cursor, an empty result or any value other than 1 gives false, and a missing
        // result column throws. Try-with-resources closes the cursor on every path and skips a
        // null one.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
        }
    }
}
