/*
 * Checks the pack info screen. The tray icon comes back after being saved, and each non-empty link
 * starts its intent. Empty links hide their rows, and the privacy row falls back to an in-app
 * page.
 */
package com.zalnelio.vadivelu.whatsapp.stickers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.redleaf.funny.whatsappstickers.R;
import com.zalnelio.vadivelu.whatsapp.stickers.activity.MainActivity;
import com.zalnelio.vadivelu.whatsapp.stickers.fragment.StickerPackListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    /** Opens the info screen of a pack whose website, email and privacy policy are these. */
    private static MainActivity openInfo(String website, String email, String privacyPolicy, boolean trayFile) throws Exception {
        // String.replace matches only exact text, so these replacements depend on the defaults
        // TestApp.pack writes. If those defaults change, the pack keeps them silently.
        String pack = TestApp.pack("a", "free", false, 3)
                .replace("\"publisher_website\":\"https://example.com\"", "\"publisher_website\":\"" + website + "\"")
                .replace("\"publisher_email\":\"p@example.com\"", "\"publisher_email\":\"" + email + "\"")
                .replace("\"privacy_policy_website\":\"\"", "\"privacy_policy_website\":\"" + privacyPolicy + "\"");
        // Two packs are given so that the entry screen lands on the list, since one pack would
        // open its details directly.
        MainActivity activity = TestApp.startOnList("[" + pack + "," + TestApp.pack("b", "free", false, 3) + "]", "{}");
        if (trayFile) {
            // When asked, a 24 by 24 bitmap is saved under traya.png for pack a, before the pack
            // is opened.
            StickerPackListFragment.Companion.saveTrayImage(Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888), "traya.png", "a");
        }
        TestApp.openFromList(activity, 0);
        activity.findViewById(R.id.infoAboutPack).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theTrayIconIsReadThroughTheProvider() throws Exception {
        MainActivity activity = openInfo("https://example.com", "p@example.com", "", true);
        // Index 0 of the compound drawables is the start or left one. Its 24 px width shows that
        // the saved bitmap was the one loaded.
        BitmapDrawable tray = (BitmapDrawable) ((TextView) activity.findViewById(R.id.tray_icon)).getCompoundDrawables()[0];
        assertEquals(24, tray.getBitmap().getWidth());
    }

    @Test
    public void theLinksStartTheirIntents() throws Exception {
        MainActivity activity = openInfo("https://example.com", "p@example.com", "https://example.com/privacy", false);

        activity.findViewById(R.id.view_webpage).performClick();
        Intent website = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("https://example.com", website.getDataString());

        activity.findViewById(R.id.send_email).performClick();
        // The started activity is a chooser whose EXTRA_INTENT holds the SENDTO intent. The
        // scheme-specific part of that intent's data is the address.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("p@example.com", email.getData().getSchemeSpecificPart());

        activity.findViewById(R.id.privacy_policy).performClick();
        assertEquals("https://example.com/privacy", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void emptyLinksHideTheirRowsAndTheBundledPolicyStandsIn() throws Exception {
        MainActivity activity = openInfo("", "", "", false);
        assertEquals(View.GONE, activity.findViewById(R.id.view_webpage).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.send_email).getVisibility());

        // With an empty policy link, the click navigates inside the app instead of starting an
        // intent, and the web view loads the policy from the app's assets.
        activity.findViewById(R.id.privacy_policy).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.privacyPolicyFragment, TestApp.navController(activity).getCurrentDestination().getId());
        WebView page = activity.findViewById(R.id.privacyPolicyView);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
    }
}
