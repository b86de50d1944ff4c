/*
 * Reads the info screen's four strings from a navigation bundle into read-only fields.
 */
package stickerpack;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The info screen's arguments, under the keys that StickerPackDetailsFragmentDirections writes.
 */
public final class StickerPackInfoFragmentArgs implements NavArgs {
    private final String trayImage;
    private final String website;
    private final String email;
    private final String privacyPolicy;

    /**
     * Only fromBundle creates instances.
     */
    private StickerPackInfoFragmentArgs(String trayImage, String website, String email, String privacyPolicy) {
        this.trayImage = trayImage;
        this.website = website;
        this.email = email;
        this.privacyPolicy = privacyPolicy;
    }

    public static StickerPackInfoFragmentArgs fromBundle(Bundle bundle) {
        // The bundle keys differ from the field names: packIcon fills trayImage, packWebsite fills
        // website, packEmail fills email and packPrivacyPolicy fills privacyPolicy. A missing key
        // gives null, so every getter may return null.
        return new StickerPackInfoFragmentArgs(bundle.getString("packIcon"), bundle.getString("packWebsite"),
                bundle.getString("packEmail"), bundle.getString("packPrivacyPolicy"));
    }

    public String getTrayImage() {
        return trayImage;
    }

    public String getWebsite() {
        return website;
    }

    public String getEmail() {
        return email;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }
}
