/*
 * Checks StickerContentProvider from the outside, through the activity's ContentResolver. The
 * setup loads two packs built by TestApp.pack: a, with three stickers and not animated, and b,
 * with two stickers and animated. Queries on metadata, metadata/<id> and stickers/<id> must give
 * cursors whose rows mirror the pack JSON, and getType must map each URI form to a MIME type.
 * Asset URIs must open files under the app's files directory. Insert with a STICKER value must
 * replace the whole pack list, while an unknown path, update and delete must throw.
 */
package com.zalnelio.vadivelu.whatsapp.stickers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;

import com.zalnelio.vadivelu.whatsapp.stickers.activity.MainActivity;
import com.zalnelio.vadivelu.whatsapp.stickers.fragment.StickerPackListFragment;
import com.zalnelio.vadivelu.whatsapp.stickers.utils.StickerContentProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The provider as WhatsApp reaches it, through a ContentResolver, with the packs the entry screen stored. */
@RunWith(RobolectricTestRunner.class)
public class ProviderTest {
    /**
     * The authority uses the com.redleaf package name, not this class's package; every URI that
     * uri() builds starts with it.
     */
    private static final String AUTHORITY = "com.redleaf.funny.whatsappstickers.stickercontentprovider";

    private ContentResolver resolver;
    private File filesDir;

    @Before
    public void storePacks() throws Exception {
        // Because both packs come from TestApp.pack, the names read Pack <id>, the tray files are
        // tray<id>.png and every sticker carries the same single emoji.
        MainActivity activity = TestApp.startOnList("[" + TestApp.pack("a", "free", false, 3) + "," + TestApp.pack("b", "free", true, 2) + "]", "{}");
        filesDir = activity.getFilesDir();
        resolver = activity.getContentResolver();
        // As at the next process start: the provider comes up with the stored packs.
        Robolectric.setupContentProvider(StickerContentProvider.class, AUTHORITY);
    }

    private static Uri uri(String path) {
        return Uri.parse("content://" + AUTHORITY + "/" + path);
    }

    private Cursor query(String path) {
        return resolver.query(uri(path), null, null, null, null);
    }

    @Test
    public void answersThePacksAndTheirStickers() {
        // The list query gives one row per stored pack, in stored order, so the first row is pack
        // a.
        try (Cursor all = query("metadata")) {
            assertEquals(2, all.getCount());
            all.moveToFirst();
            assertArrayEquals(new String[] {"sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon",
                    "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email", "sticker_pack_publisher_website",
                    "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website", "image_data_version",
                    "whatsapp_will_not_cache_stickers", "animated_sticker_pack"}, all.getColumnNames());
            // Expected row for pack a, traced from TestApp.pack. Null stands where the JSON has no
            // field (Play Store, iOS, license). The empty privacy policy stays an empty string,
            // and image_data_version is the string 1. Both whatsapp_will_not_cache_stickers and
            // animated_sticker_pack come back as integer 0.
            assertArrayEquals(new Object[] {"a", "Pack a", "Publisher a", "traya.png", null, null, "p@example.com", "https://example.com", "", null, "1", 0, 0},
                    row(all));
        }
        try (Cursor one = query("metadata/b")) {
            assertEquals(1, one.getCount());
            one.moveToFirst();
            assertEquals("b", one.getString(0));
            // Column 12 is animated_sticker_pack, and b was built with animated true, so it reads
            // 1.
            assertEquals(1, one.getInt(12));
        }
        try (Cursor stickers = query("stickers/b")) {
            assertEquals(2, stickers.getCount());
            stickers.moveToLast();
            // The last row is b's second sticker, 2.webp; column 1 holds its emoji string exactly
            // as TestApp.pack escaped it.
            assertEquals("2.webp", stickers.getString(0));
            assertEquals("\uD83D\uDE00", stickers.getString(1));
        }
    }

    @Test
    public void namesTheTypeOfEachKindOfUri() {
        // Type strings are vnd. plus the authority plus a dot, then the path kind: cursor.dir for
        // lists and cursor.item for a single pack.
        String base = "vnd.com.redleaf.funny.whatsappstickers.stickercontentprovider.";
        assertEquals("vnd.android.cursor.dir/" + base + "metadata", resolver.getType(uri("metadata")));
        assertEquals("vnd.android.cursor.item/" + base + "metadata", resolver.getType(uri("metadata/a")));
        assertEquals("vnd.android.cursor.dir/" + base + "stickers", resolver.getType(uri("stickers/a")));
        // Asset types follow the file extension: .webp gives image/webp and .png gives image/png.
        assertEquals("image/webp", resolver.getType(uri("stickers_asset/a/1.webp")));
        assertEquals("image/png", resolver.getType(uri("stickers_asset/a/traya.png")));
    }

    @Test
    public void servesTheStickerAndTrayFilesOfThePacksOnly() throws Exception {
        // A three-byte sticker file is written directly at the path the provider serves for
        // stickers_asset/a/1.webp.
        File sticker = new File(filesDir, "stickers_asset/a/1.webp");
        sticker.getParentFile().mkdirs();
        Files.write(sticker.toPath(), new byte[] {1, 2, 3});
        // saveTrayImage stores the tray under a tray subfolder, yet the provider must serve it at
        // stickers_asset/a/traya.png; the test compares against the saved file's own bytes.
        StickerPackListFragment.Companion.saveTrayImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "traya.png", "a");

        assertArrayEquals(new byte[] {1, 2, 3}, read(uri("stickers_asset/a/1.webp")));
        assertArrayEquals(Files.readAllBytes(new File(filesDir, "stickers_asset/a/tray/traya.png").toPath()), read(uri("stickers_asset/a/traya.png")));
        // 9.webp is not one of pack a's stickers, so the open must give null rather than a
        // descriptor.
        assertNull(resolver.openAssetFileDescriptor(uri("stickers_asset/a/9.webp"), "r"));
    }

    @Test
    public void takesANewListAndRefusesEverythingElse() {
        ContentValues values = new ContentValues();
        // The new list is a JSON array under the STICKER key; after the insert only pack c
        // remains.
        values.put("STICKER", "[" + TestApp.pack("c", "free", false, 3) + "]");
        resolver.insert(uri("metadata"), values);
        try (Cursor all = query("metadata")) {
            assertEquals(1, all.getCount());
            all.moveToFirst();
            assertEquals("c", all.getString(0));
        }

        // An unknown path must be rejected with IllegalArgumentException, while update and delete
        // are refused outright with UnsupportedOperationException.
        assertThrows(IllegalArgumentException.class, () -> query("unknown"));
        assertThrows(UnsupportedOperationException.class, () -> resolver.update(uri("metadata"), new ContentValues(), null, null));
        assertThrows(UnsupportedOperationException.class, () -> resolver.delete(uri("metadata"), null, null));
    }

    private byte[] read(Uri uri) throws Exception {
        try (InputStream in = resolver.openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    /**
     * Copies the current row by column type: null stays null, integer columns become Integer and
     * every other type is read as a String, so one assertArrayEquals can check mixed expectations.
     */
    private static Object[] row(Cursor cursor) {
        Object[] row = new Object[cursor.getColumnCount()];
        for (int i = 0; i < row.length; i++) {
            int type = cursor.getType(i);
            row[i] = type == Cursor.FIELD_TYPE_NULL ? null : type == Cursor.FIELD_TYPE_INTEGER ? (Object) cursor.getInt(i) : cursor.getString(i);
        }
        return row;
    }
}
