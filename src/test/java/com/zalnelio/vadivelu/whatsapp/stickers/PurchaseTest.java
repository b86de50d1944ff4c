/*
 * Follows a pack from the tap on add_to_whatsapp_button to the ENABLE_STICKER_PACK intent, with
 * the Room purchase table behind it. Tests start the app through TestApp on packs a (free) and b
 * (premium) and create empty .webp files wherever a sticker should count as already present.
 * Waiting happens by polling: awaitSentToWhatsApp idles the main looper until an activity is
 * started, TestApp.settle lets background work return, and offMainThread runs DAO calls on a
 * worker thread. Premium packs need the rewarded ad before downloading, and a recorded purchase
 * reopens them unlocked.
 */
package com.zalnelio.vadivelu.whatsapp.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.redleaf.funny.whatsappstickers.R;
import com.zalnelio.vadivelu.whatsapp.stickers.activity.MainActivity;
import com.zalnelio.vadivelu.whatsapp.stickers.db.AppDataRoomDB;
import com.zalnelio.vadivelu.whatsapp.stickers.models.BuySticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import dao.StickerDao;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Position 0 in the list is free pack a and position 1 is premium pack b; openFromList taps by
     * these positions.
     */
    private static final String PACKS = "[" + TestApp.pack("a", "free", false, 3) + "," + TestApp.pack("b", "premium", false, 3) + "]";

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        // Drops the cached database instance, so no test reuses one that an earlier test opened.
        AppDataRoomDB.setInstance(null);
    }


    /**
     * Creates empty sticker files, and the numbers passed decide which stickers already exist; for
     * example, a with 1 and 3 leaves 2.webp to be downloaded.
     */
    private void stickerFiles(String identifier, int... numbers) {
        File dir = new File(context.getFilesDir(), "stickers_asset/" + identifier);
        dir.mkdirs();
        try {
            for (int number : numbers) {
                new File(dir, number + ".webp").createNewFile();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the query on a new single-thread executor and blocks on its result, so DAO work happens
     * off the thread the test runs on; a failure arrives wrapped in ExecutionException.
     */
    private static <T> T offMainThread(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    private StickerDao dao() {
        return AppDataRoomDB.Companion.getDatabase(context).stickerDao();
    }

    /** Waits, a bounded time, for the pack to be sent to WhatsApp. */
    private static Intent awaitSentToWhatsApp(MainActivity activity) throws InterruptedException {
        // The wait is bounded at 250 rounds of 20 ms, about five seconds plus idling time; each
        // round first runs posted main-thread work, then checks for a started activity.
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the pack was not sent to WhatsApp");
    }

    @Test
    public void aSingleFreePackWithItsFilesGoesToWhatsAppAndIsRecorded() throws Exception {
        // All three sticker files already exist, so nothing has to be downloaded before the pack
        // is sent.
        stickerFiles("a", 1, 2, 3);
        TestApp.useData("[" + TestApp.pack("a", "free", false, 3) + "]", "{}");
        MainActivity activity = TestApp.start();
        activity.findViewById(R.id.add_to_whatsapp_button).performClick();

        Intent intent = awaitSentToWhatsApp(activity);
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals("a", intent.getStringExtra("sticker_pack_id"));
        assertEquals("com.redleaf.funny.whatsappstickers.stickercontentprovider", intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Pack a", intent.getStringExtra("sticker_pack_name"));
        // The tray image must be readable through the provider, with a non-zero length, once the
        // pack has been sent.
        try (AssetFileDescriptor tray = context.getContentResolver().openAssetFileDescriptor(
                Uri.parse("content://com.redleaf.funny.whatsappstickers.stickercontentprovider/stickers_asset/a/traya.png"), "r")) {
            assertTrue(tray != null && tray.getLength() > 0);
        }
        // The purchase row is written in the background, so the test polls up to 100 times at 20
        // ms until getStickerPack returns a row.
        for (int i = 0; i < 100 && offMainThread(() -> dao().getStickerPack("a")) == null; i++) {
            Thread.sleep(20);
        }
        assertTrue(offMainThread(() -> dao().getStickerPack("a")).isBuyed());
    }

    @Test
    public void aFailedDownloadStillEndsWithThePackSent() throws Exception {
        // 2.webp is missing, and its download is expected to fail; the pack must still be sent and
        // the progress bar hidden.
        stickerFiles("a", 1, 3);
        MainActivity activity = TestApp.openFromList(PACKS, 0);
        activity.findViewById(R.id.add_to_whatsapp_button).performClick();
        // The label changes on the click itself, before any download returns.
        assertEquals("Downloading Sticker ...", ((TextView) activity.findViewById(R.id.addToWAText)).getText().toString());

        assertEquals("a", awaitSentToWhatsApp(activity).getStringExtra("sticker_pack_id"));
        assertEquals(View.GONE, activity.findViewById(R.id.onProgress).getVisibility());
    }

    @Test
    public void aPremiumPackWaitsForTheRewardedAd() throws Exception {
        MainActivity activity = TestApp.openFromList(PACKS, 1);
        TextView button = activity.findViewById(R.id.addToWAText);
        // Pack b is premium and no purchase is recorded, so the button offers to unlock it.
        assertEquals("Unlock Premium Sticker", button.getText().toString());

        activity.findViewById(R.id.add_to_whatsapp_button).performClick();
        // No rewarded ad has been supplied in this test, so the click must only show a toast, with
        // the label unchanged and no activity started.
        ShadowLooper.idleMainLooper();
        assertEquals("Wait a moment", ShadowToast.getTextOfLatestToast());
        assertEquals("Unlock Premium Sticker", button.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theRewardUnlocksThePackAndStartsTheDownloads() throws Exception {
        // The test expects the click to show this supplied ad on the activity and the reward to
        // start the downloads at once, with the progress bar shown.
        RewardedAd ad = new RewardedAd(new RewardItem());
        MobileAds.supplyAd(ad);
        MainActivity activity = TestApp.openFromList(PACKS, 1);

        activity.findViewById(R.id.add_to_whatsapp_button).performClick();
        assertEquals(activity, ad.getShownOn());
        assertEquals("Downloading Sticker ...", ((TextView) activity.findViewById(R.id.addToWAText)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.onProgress).getVisibility());
    }

    @Test
    public void anUnlockedPackIsSentToWhatsAppOnce() throws Exception {
        // All of b's files exist, so the unlock leads straight to sending the pack.
        stickerFiles("b", 1, 2, 3);
        MobileAds.supplyAd(new RewardedAd(new RewardItem()));
        MainActivity activity = TestApp.openFromList(PACKS, 1);

        activity.findViewById(R.id.add_to_whatsapp_button).performClick();
        assertEquals("b", awaitSentToWhatsApp(activity).getStringExtra("sticker_pack_id"));
        // After settle lets late callbacks run, a second started activity must not appear, so the
        // pack is sent exactly once.
        TestApp.settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anInterstitialThatLoadsAfterTheUserLeftIsNotShown() throws Exception {
        MainActivity activity = TestApp.openFromList(PACKS, 1);
        // The interstitial is supplied only after the list is open. The user then leaves with
        // backToPrevious, and the pending fragment transactions run before the looper idles. Any
        // ad callback therefore arrives after the screen is gone, and the ad must stay unshown.
        InterstitialAd ad = new InterstitialAd();
        MobileAds.supplyAd(ad);

        activity.findViewById(R.id.add_to_whatsapp_button).performClick();
        activity.findViewById(R.id.backToPrevious).performClick();
        TestApp.current(activity).getParentFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        assertNull(ad.getShownOn());
    }

    @Test
    public void aRecordedPurchaseReopensThePackUnlocked() throws Exception {
        // A purchase row for b is stored before the app starts; after settle, opening b must show
        // the plain add label instead of the unlock text.
        offMainThread(() -> {
            dao().insert(new BuySticker("b", true));
            return null;
        });
        MainActivity activity = TestApp.openFromList(PACKS, 1);
        TestApp.settle();
        assertEquals(activity.getString(R.string.add_to_whatsapp), ((TextView) activity.findViewById(R.id.addToWAText)).getText().toString());
    }

    @Test
    public void theDatabaseKeepsPurchasesAndRefusesAWrongSchema() throws Exception {
        offMainThread(() -> {
            dao().insert(new BuySticker("x", true));
            // The second insert for the same id wins, so x reads false; an id that was never
            // inserted gives null.
            dao().insert(new BuySticker("x", false));
            return null;
        });
        assertEquals(false, offMainThread(() -> dao().getStickerPack("x")).isBuyed());
        assertNull(offMainThread(() -> dao().getStickerPack("y")));

        // Removes the instance and the database file, then creates purchase_stickers with two TEXT
        // columns and no primary key. The next DAO call must fail, and the worker's exception
        // message must name that table.
        AppDataRoomDB.setInstance(null);
        context.deleteDatabase("local_room_database");
        SQLiteDatabase db = context.openOrCreateDatabase("local_room_database", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE purchase_stickers (sticker_pack_id TEXT, isBuyed TEXT)");
        db.close();
        try {
            offMainThread(() -> dao().getStickerPack("x"));
            fail("a wrong schema was accepted");
        } catch (java.util.concurrent.ExecutionException e) {
            assertTrue(e.getCause().getMessage().contains("purchase_stickers"));
        }
    }
}
