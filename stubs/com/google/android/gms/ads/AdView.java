/* Stand-in for the Mobile Ads SDK banner view; see MobileAds. No banner is ever filled. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The stand-in has no banners to size. */
    public void setAdSize(AdSize adSize) {
    }

    /** The stand-in has no banners, so the view stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
