/* Stand-in for the Mobile Ads SDK class of that name; see MobileAds. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private AdSize() {
    }

    /** The stand-in shows no banners, so every width gets the same size. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
