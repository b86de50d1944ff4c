/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here). It shows no ads: every
 * load fails with "no fill" unless a test's own call to supplyAd has handed it an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class MobileAds {
    private static final Map<Class<?>, Object> suppliedAds = new HashMap<>();

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    /** For tests only: the next load of this ad's type is filled with it. */
    public static void supplyAd(Object ad) {
        suppliedAds.put(ad.getClass(), ad);
    }

    /** Answers a load on the main thread, as the SDK does: with a supplied ad, else no fill. */
    public static <AdT> void answer(Class<AdT> type, AdLoadCallback<AdT> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object ad = suppliedAds.remove(type);
            if (ad != null) {
                callback.onAdLoaded(type.cast(ad));
            } else {
                callback.onAdFailedToLoad(new LoadAdError("No fill."));
            }
        });
    }
}
