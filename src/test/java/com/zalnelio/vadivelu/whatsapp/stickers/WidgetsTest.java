/*
 * Covers ThemedCheckBox and the Parcelable round trip of StickerPack. The checkbox is built in a
 * bare AppCompatActivity from an attribute set that sets useMaterialThemeColors. The first test
 * reads its button tint for four state sets and compares them with colors from the Material theme.
 * The second writes a StickerPack to a Parcel, rewinds it and expects an equal pack back from
 * CREATOR.
 */
package com.zalnelio.vadivelu.whatsapp.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.res.ColorStateList;
import android.os.Parcel;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.zalnelio.vadivelu.whatsapp.stickers.models.Sticker;
import com.zalnelio.vadivelu.whatsapp.stickers.models.StickerPack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.ui.checkbox.ThemedCheckBox;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * The checkbox is put on screen with setContentView before any test reads its tint.
     */
    private static ThemedCheckBox attachedCheckBox(boolean useMaterialThemeColors) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, String.valueOf(useMaterialThemeColors)).build();
        ThemedCheckBox checkBox = new ThemedCheckBox(activity, attrs);
        activity.setContentView(checkBox);
        return checkBox;
    }

    @Test
    public void theCheckBoxTintsItsFourStatesFromTheMaterialTheme() {
        ThemedCheckBox checkBox = attachedCheckBox(true);
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(checkBox);
        // Each state set picks the first matching row of the tint list; 0 is returned only if no
        // row matches.
        int checked = tint.getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        int unchecked = tint.getColorForState(new int[] {android.R.attr.state_enabled}, 0);
        int disabledChecked = tint.getColorForState(new int[] {android.R.attr.state_checked}, 0);
        int disabled = tint.getColorForState(new int[] {}, 0);

        assertEquals(MaterialColors.getColor(checkBox, R.attr.colorControlActivated), checked);
        // Unchecked must be colorOnSurface layered at 0.54 over colorSurface, as computed by
        // MaterialColors.layer.
        assertEquals(MaterialColors.layer(MaterialColors.getColor(checkBox, R.attr.colorOnSurface),
                MaterialColors.getColor(checkBox, R.attr.colorSurface), 0.54f), unchecked);
        // Disabled checked and disabled unchecked share one color, which must differ from the
        // enabled unchecked color.
        assertEquals(disabled, disabledChecked);
        assertNotEquals(unchecked, disabled);

        // With the attribute false, no button tint list is set at all.
        assertNull(CompoundButtonCompat.getButtonTintList(attachedCheckBox(false)));
    }

    @Test
    public void aStickerPackSurvivesTheParcelNavigationPassesItIn() {
        // The pack mixes null fields, a sticker with null emojis and size 0, and true flags, so
        // the round trip also covers nulls.
        StickerPack pack = new StickerPack("a", "Pack a", "Publisher", "premium", "tray.png", "p@example.com", "https://example.com",
                null, null, "2", true, true, null, Arrays.asList(new Sticker("1.webp", Arrays.asList("a", "b"), 10), new Sticker("2.webp", null, 0)),
                10L, "https://play.example/app", true);
        Parcel parcel = Parcel.obtain();
        pack.writeToParcel(parcel, 0);
        // Rewinds the parcel so that createFromParcel reads from the start; the assertion rests on
        // StickerPack's equals.
        parcel.setDataPosition(0);

        assertEquals(pack, StickerPack.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }
}
