/*
 * Checks the pack details screen with two packs: the header texts, the grid's column count and
 * tap-to-expand, the added state, the update warning for an animated pack, and the way back from
 * the info screen.
 */
package com.zalnelio.vadivelu.whatsapp.stickers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.redleaf.funny.whatsappstickers.R;
import com.zalnelio.vadivelu.whatsapp.stickers.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /**
     * Pack b, made with true and 4, is the one the tests expect to show 4 stickers and the
     * animation indicator.
     */
    private static final String PACKS = "[" + TestApp.pack("a", "free", false, 3) + "," + TestApp.pack("b", "free", true, 4) + "]";

    private static String text(MainActivity activity, int id) {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePackFromTheList() throws Exception {
        MainActivity activity = TestApp.openFromList(PACKS, 1);

        assertEquals("Pack b", text(activity, R.id.pack_name));
        assertEquals("Publisher b", text(activity, R.id.author));
        assertEquals("4 Stickers", text(activity, R.id.pack_size));
        // When the pack is opened from a list of two, the title is the multiple-pack variant.
        assertEquals(activity.getString(R.string.title_activity_sticker_pack_details_multiple_pack), text(activity, R.id.detailsPageTitle));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sticker_pack_animation_indicator).getVisibility());
    }

    @Test
    public void theGridFitsWholeCellsToTheWidthAndATapExpandsASticker() throws Exception {
        MainActivity activity = TestApp.openFromList(PACKS, 0);
        RecyclerView grid = activity.findViewById(R.id.sticker_list);
        int cell = activity.getResources().getDimensionPixelSize(R.dimen.sticker_pack_details_image_size);

        // The grid is three and a half cells wide. With a 100 px cell it is 350 px, which fits 3
        // whole columns, so the half cell must not add a fourth.
        grid.measure(View.MeasureSpec.makeMeasureSpec(3 * cell + cell / 2, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 3 * cell + cell / 2, 600);
        // Fires the global-layout listeners so that any which size the grid run before the span
        // count is read.
        grid.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Child 1 is the second cell, and its tap must make the expanded preview visible.
        grid.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sticker_details_expanded_sticker).getVisibility());
    }

    @Test
    public void aPackWhatsAppHasHidesTheAddButton() throws Exception {
        // WhatsApp is set up as already holding pack a. settle runs before the buttons are read so
        // that the add state has had time to arrive.
        WhatsApp.installWithPackAdded("a");
        MainActivity activity = TestApp.openFromList(PACKS, 0);
        TestApp.settle();

        assertEquals(View.GONE, activity.findViewById(R.id.add_to_whatsapp_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.already_added_text).getVisibility());
    }

    @Test
    public void anAnimatedPackOnAnOldWhatsAppPointsToTheStore() throws Exception {
        WhatsApp.install(210702000L);
        // Robolectric now throws ActivityNotFoundException for an intent that no activity can
        // take. The first tap therefore finds no store and shows the cannot-find toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity activity = TestApp.openFromList(PACKS, 1);
        TextView warning = activity.findViewById(R.id.sticker_pack_details_tap_to_preview);
        assertEquals("Your WhatsApp may not support animated sticker. Please update to 2.21.5.17 or higher.", warning.getText().toString());

        warning.performClick();
        assertEquals(activity.getString(R.string.cannot_find_play_store), ShadowToast.getTextOfLatestToast());

        // An https VIEW filter in the default category lets the store activity resolve the second
        // tap's intent.
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addDataScheme("https");
        view.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(store, view);
        warning.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The intent is aimed at the store package and carries the developer page address.
        assertEquals("com.android.vending", started.getPackage());
        assertEquals("https://play.google.com/store/apps/developer?id=WhatsApp+LLC", started.getDataString());
    }

    @Test
    public void theInfoButtonOpensTheInfoScreenAndTheGridStillWorksOnReturn() throws Exception {
        MainActivity activity = TestApp.openFromList(PACKS, 0);
        activity.findViewById(R.id.infoAboutPack).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.stickerPackInfoFragment, TestApp.navController(activity).getCurrentDestination().getId());

        // After popping back, the grid is measured and laid out again so that it has children to
        // tap. Their taps must reach the expanded preview now on screen.
        TestApp.navController(activity).popBackStack();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = activity.findViewById(R.id.sticker_list);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 600);
        grid.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sticker_details_expanded_sticker).getVisibility());
        // The details screen's back button returns to the list.
        activity.findViewById(R.id.backToPrevious).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.stickerPackListFragment, TestApp.navController(activity).getCurrentDestination().getId());
    }
}
