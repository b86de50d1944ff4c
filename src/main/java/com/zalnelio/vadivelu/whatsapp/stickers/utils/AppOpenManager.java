/*
 * Loads an app open ad in the background and shows it whenever the whole app comes back to the
 * foreground. The constructor registers for activity callbacks, which keep currentActivity
 * pointing at the last started or resumed activity. It also registers for process lifecycle
 * events, whose ON_START calls showAdIfAvailable. A loaded ad is cached with its load time and
 * counts as available for four hours. After the ad is dismissed or fails to show, the cache is
 * cleared and fetchAd loads another; fetchAd is also called whenever no ad can be shown.
 */
package com.zalnelio.vadivelu.whatsapp.stickers.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.redleaf.funny.whatsappstickers.R;
import com.zalnelio.vadivelu.whatsapp.stickers.StickerApplication;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so the flag is shared by every instance; it is set true when the ad appears and
     * false when it is dismissed, and it stops a second show from starting over a visible ad.
     */
    private static boolean isShowingAd;
    private AppOpenAd appOpenAd;
    private final AdRequest adRequest;
    private Activity currentActivity;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Epoch milliseconds of the last successful load; it starts at 0, but no ad is cached then, so
     * availability still comes out false.
     */
    private long loadTime;
    private final StickerApplication stickerApplication;

    public AppOpenManager(StickerApplication stickerApplication) {
        Intrinsics.checkNotNullParameter(stickerApplication, "stickerApplication");
        this.stickerApplication = stickerApplication;
        AdRequest build = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder().build()");
        this.adRequest = build;
        stickerApplication.registerActivityLifecycleCallbacks(this);
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        lifecycle.addObserver(this);
    }

    /**
     * Static setters through which the anonymous callbacks write this class's private fields.
     */
    public static final void access$setAppOpenAd$p(AppOpenManager appOpenManager, AppOpenAd appOpenAd2) {
        appOpenManager.appOpenAd = appOpenAd2;
    }

    public static final void access$setLoadTime$p(AppOpenManager appOpenManager, long loadTime) {
        appOpenManager.loadTime = loadTime;
    }

    public static final void access$setShowingAd$cp(boolean showingAd) {
        isShowingAd = showingAd;
    }

    private final boolean isAdAvailable() {
        // Example: an ad loaded 3 hours ago passes because 3 is under 4, while one loaded 5 hours
        // ago fails and is treated as missing.
        if (this.appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)) {
            return true;
        }
        return false;
    }

    private final void showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            Log.e("AppOpenManager", "Will show ad.");
            AppOpenAd appOpenAd2 = this.appOpenAd;
            Intrinsics.checkNotNull(appOpenAd2);
            appOpenAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    AppOpenManager.access$setAppOpenAd$p(AppOpenManager.this, null);
                    AppOpenManager.access$setShowingAd$cp(false);
                    AppOpenManager.this.fetchAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "adError");
                    // An ad that cannot be shown is dropped and a new one is loaded.
                    AppOpenManager.access$setAppOpenAd$p(AppOpenManager.this, null);
                    AppOpenManager.this.fetchAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    AppOpenManager.access$setShowingAd$cp(true);
                }
            });
            // With no tracked activity the ad stays cached and unshown, to be tried again on the
            // next ON_START.
            Activity activity = this.currentActivity;
            if (activity != null) {
                AppOpenAd appOpenAd3 = this.appOpenAd;
                Intrinsics.checkNotNull(appOpenAd3);
                appOpenAd3.show(activity);
                return;
            }
            return;
        }
        Log.e("AppOpenManager", "Can not show ad. Is Ad Available " + isAdAvailable() + " Is Showing Ad " + isShowingAd);
        // Restocks the cache; fetchAd returns at once if a valid ad is already held.
        fetchAd();
    }

    private final boolean wasLoadTimeLessThanNHoursAgo(long hours) {
        // For hours = 4 the limit is 4 * 3,600,000 = 14,400,000 ms, compared with the time elapsed
        // since loadTime.
        return new Date().getTime() - this.loadTime < hours * DateUtils.HOUR_IN_MILLIS;
    }

    public final void fetchAd() {
        if (!isAdAvailable()) {
            AppOpenAd.AppOpenAdLoadCallback callback = new AppOpenAd.AppOpenAdLoadCallback() {
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                    Log.e("TAG", "Ad was failed to Load.");
                }

                public void onAdLoaded(AppOpenAd appOpenAd) {
                    Intrinsics.checkNotNullParameter(appOpenAd, "ad");
                    // Storing the ad and its timestamp here starts the four hour window that
                    // isAdAvailable checks.
                    AppOpenManager.access$setAppOpenAd$p(AppOpenManager.this, appOpenAd);
                    AppOpenManager.access$setLoadTime$p(AppOpenManager.this, new Date().getTime());
                    Log.e("TAG", "Ad was Loaded.");
                }
            };
            this.loadCallback = callback;
            // 1 = portrait orientation
            AppOpenAd.load(this.stickerApplication, this.stickerApplication.getString(R.string.appOpenId), this.adRequest, 1, callback);
        }
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Clears the reference whichever activity is destroyed, so no destroyed activity is held until
     * another one starts or resumes.
     */
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = null;
    }

    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
    }

    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Fires through ProcessLifecycleOwner when the app process as a whole moves to the foreground,
     * not on each switch between activities.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        showAdIfAvailable();
        Log.e("AppOpenManager", "onStart");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
