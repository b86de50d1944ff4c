/*
 * Sets up app-wide libraries when the process starts. MultiDex is installed as soon as the base
 * context is attached. onCreate then initializes Firebase, Fresco and Mobile Ads, and registers a
 * test-device list with the ads request configuration. It also creates an AppOpenManager that the
 * application keeps in a field, and configures PRDownloader with its timeouts.
 */
package com.zalnelio.vadivelu.whatsapp.stickers;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.zalnelio.vadivelu.whatsapp.stickers.utils.AppOpenManager;

import java.util.Arrays;
import java.util.List;

import application.BaseStickerApplication;

import com.facebook.drawee.backends.pipeline.Fresco;

import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;

import com.google.firebase.FirebaseApp;

import androidx.multidex.MultiDex;

public final class StickerApplication extends BaseStickerApplication {
    private AppOpenManager appOpenManager;

    /**
     * MultiDex.install runs right after the base context is attached, so it is in place before
     * onCreate of this application runs.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // The base class's onCreate runs first, so whatever it sets up is ready before any of
        // these libraries start.
        super.onCreate();
        FirebaseApp.initializeApp(this);
        Fresco.initialize(this);
        MobileAds.initialize(this);
        List<String> testDeviceIds = Arrays.asList("4FB19A57A106D665555AD2A04AFA6915");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // The configuration is set after initialize, and it applies to ad requests made from here
        // on.
        MobileAds.setRequestConfiguration(configuration);
        appOpenManager = new AppOpenManager(this);
        // PRDownloader timeouts are in milliseconds, so both limits are 30 seconds.
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setReadTimeout(30000)
                .setConnectTimeout(30000)
                .build();
        PRDownloader.initialize(getApplicationContext(), config);
    }
}
