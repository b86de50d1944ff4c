/*
 * Checks the pack list screen with two packs and two slider items. It covers row titles, animation
 * indicators and the cap of five previews. It also checks slider taps that open either an outside
 * page or a pack's details.
 */
package com.zalnelio.vadivelu.whatsapp.stickers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.redleaf.funny.whatsappstickers.R;
import com.smarteist.autoimageslider.SliderView;
import com.zalnelio.vadivelu.whatsapp.stickers.activity.MainActivity;
import com.zalnelio.vadivelu.whatsapp.stickers.fragment.StickerPackDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ListTest {
    /**
     * The site item is of type external and carries a URL, and the pack item is of type sticker
     * and names pack b by id.
     */
    private static final String SLIDERS = "{\"site\":{\"des\":\"Site\",\"img\":\"https://example.com/s.png\",\"type\":\"external\","
            + "\"data\":{\"url\":\"https://example.com/more\"}},\"pack\":{\"des\":\"Pack\",\"img\":\"https://example.com/p.png\","
            + "\"type\":\"sticker\",\"data\":{\"id\":\"b\"}}}";

    private static MainActivity startWithTwoPacks() throws Exception {
        // Pack a has 7 stickers and no animation, and pack b has 3 stickers and animation, as the
        // indicator assertions show.
        return TestApp.startOnList("[" + TestApp.pack("a", "free", false, 7) + "," + TestApp.pack("b", "free", true, 3) + "]", SLIDERS);
    }

    @Test
    public void eachPackShowsItsTitleIndicatorAndAtMostFivePreviews() throws Exception {
        RecyclerView list = startWithTwoPacks().findViewById(R.id.sticker_pack_list);

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Pack a", ((TextView) first.findViewById(R.id.sticker_pack_title)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.sticker_pack_animation_indicator).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.sticker_pack_animation_indicator).getVisibility());
        // Seven stickers still show only five previews, while three show three.
        assertEquals(5, visiblePreviews(first));
        assertEquals(3, visiblePreviews(second));

        RecyclerView.Adapter adapter = list.getAdapter();
        // Binding row 0 to pack b's data must hide the two extra previews, so a reused row keeps
        // none from its previous pack.
        adapter.bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertEquals(3, visiblePreviews(first));
    }

    @Test
    public void theSliderHoldsTheFirestoreItemsAndOpensWhatTheyName() throws Exception {
        MainActivity activity = startWithTwoPacks();
        SliderView slider = activity.findViewById(R.id.imageSlider);

        assertEquals("Site", ((TextView) slider.findViewById(R.id.tv_auto_image_slider)).getText().toString());
        ((View) slider.findViewById(R.id.tv_auto_image_slider).getParent()).performClick();
        // The caption's parent was tapped, and for the site item that must start a VIEW intent for
        // its URL.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.com/more"), browser.getData());

        slider.setCurrentPagePosition(1);
        assertEquals("Pack", ((TextView) slider.findViewById(R.id.tv_auto_image_slider)).getText().toString());
        ((View) slider.findViewById(R.id.tv_auto_image_slider).getParent()).performClick();
        // The pack slide navigates, so the looper is drained before checking the fragment and the
        // pack name.
        ShadowLooper.idleMainLooper();
        assertEquals(StickerPackDetailsFragment.class, TestApp.current(activity).getClass());
        assertEquals("Pack b", ((TextView) activity.findViewById(R.id.pack_name)).getText().toString());
    }

    /**
     * Counts only VISIBLE previews among the five fixed ids, so invisible and gone previews both
     * count as hidden.
     */
    private static int visiblePreviews(View row) {
        int count = 0;
        for (int id : new int[] {R.id.sticker_preview_image_1, R.id.sticker_preview_image_2, R.id.sticker_preview_image_3,
                R.id.sticker_preview_image_4, R.id.sticker_preview_image_5}) {
            count += row.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return count;
    }
}
