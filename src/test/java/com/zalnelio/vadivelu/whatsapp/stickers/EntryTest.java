/*
 * Checks the entry screen's three outcomes. Several packs are stored and listed, one pack opens
 * its details directly, and no packs or an unreadable database leave the error message showing.
 */
package com.zalnelio.vadivelu.whatsapp.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.redleaf.funny.whatsappstickers.R;
import com.zalnelio.vadivelu.whatsapp.stickers.activity.MainActivity;
import com.zalnelio.vadivelu.whatsapp.stickers.utils.StickerContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntryTest {
    @Test
    public void severalPacksAreStoredForTheProviderAndListed() throws Exception {
        TestApp.useData("[" + TestApp.pack("a", "free", false, 3) + "," + TestApp.pack("b", "free", false, 3) + "]", "{}");
        MainActivity activity = TestApp.start();

        assertEquals(R.id.stickerPackListFragment, TestApp.navController(activity).getCurrentDestination().getId());
        String stored = activity.getSharedPreferences("StickerData", Context.MODE_PRIVATE).getString("stickers", "");
        // The stored JSON must name both identifiers.
        assertTrue(stored.contains("\"identifier\":\"a\"") && stored.contains("\"identifier\":\"b\""));
        try (Cursor packs = activity.getContentResolver().query(StickerContentProvider.Companion.getContentUri(), null, null, null, null)) {
            // There is one row for each pack, read back through StickerContentProvider after the
            // entry screen's insert.
            assertEquals(2, packs.getCount());
        }
    }

    @Test
    public void aSinglePackOpensStraightInItsDetails() throws Exception {
        TestApp.useData("[" + TestApp.pack("a", "free", false, 3) + "]", "{}");
        MainActivity activity = TestApp.start();

        assertEquals(R.id.stickerPackDetailsFragment, TestApp.navController(activity).getCurrentDestination().getId());
        // The single-pack title follows from the false flag the entry screen passes.
        assertEquals(activity.getString(R.string.title_activity_sticker_pack_details_single_pack),
                ((TextView) activity.findViewById(R.id.detailsPageTitle)).getText().toString());
    }

    @Test
    public void noPacksOrAnUnreadableDatabaseShowTheErrorMessage() throws Exception {
        TestApp.useData("[]", "{}");
        assertErrorShown(TestApp.start());

        // Points the database file at a path that does not exist. The test expects this failure to
        // end in the same state as an empty list.
        System.setProperty("firebase.database.file", "/nonexistent/database.json");
        assertErrorShown(TestApp.start());
    }

    private static void assertErrorShown(MainActivity activity) {
        // Nothing navigates on error, so the entry destination stays current.
        assertEquals(R.id.entryFragment, TestApp.navController(activity).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_message).getVisibility());
        // The progress bar must be hidden again.
        assertFalse(activity.findViewById(R.id.entry_activity_progress).isShown());
    }
}
