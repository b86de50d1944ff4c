/*
 * The stand-in's common part of the interstitial, rewarded and app-open ads; see MobileAds. A test
 * makes one, supplies it, and plays the user with dismiss().
 */
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private Activity shownOn;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Puts nothing on screen: records the activity and reports the ad as shown. */
    public void show(Activity activity) {
        shownOn = activity;
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
    }

    /** The activity the ad was last shown on, or null. */
    public Activity getShownOn() {
        return shownOn;
    }

    /** What the user closing the ad does. */
    public void dismiss() {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
