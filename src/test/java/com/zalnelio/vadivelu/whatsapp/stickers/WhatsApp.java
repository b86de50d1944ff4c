/*
 * Imitates the WhatsApp app for tests. install registers a com.whatsapp package of a given version
 * in Robolectric's package manager. installWithPackAdded also creates this class as the provider
 * for the whitelist-check authority. query answers one row in a result column: 1 only when the
 * URI's authority parameter names this app's sticker provider and its identifier parameter equals
 * whitelistedIdentifier, else 0. All other provider calls do nothing.
 */
package com.zalnelio.vadivelu.whatsapp.stickers;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays WhatsApp for a test: its package, and its whitelist-check provider. */
public class WhatsApp extends ContentProvider {
    /**
     * Static, because the provider instance is built by Robolectric rather than by the test; query
     * compares against it.
     */
    static String whitelistedIdentifier;

    static void install(long versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        info.setLongVersionCode(versionCode);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Installs WhatsApp with a provider that reports this pack as added. */
    static void installWithPackAdded(String identifier) {
        // Long.MAX_VALUE as the version code passes any minimum-version check.
        install(Long.MAX_VALUE);
        whitelistedIdentifier = identifier;
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.whatsapp.provider.sticker_whitelist_check";
        Robolectric.buildContentProvider(WhatsApp.class).create(provider);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"result"});
        boolean added = "com.redleaf.funny.whatsappstickers.stickercontentprovider".equals(uri.getQueryParameter("authority"))
                && uri.getQueryParameter("identifier").equals(whitelistedIdentifier);
        cursor.addRow(new Object[] {added ? 1 : 0});
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
