/* Stand-in for the Mobile Ads SDK class of that name; see com.google.android.gms.ads.MobileAds. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    private final RewardItem reward;

    /** A test's ad that grants this reward once shown. */
    public RewardedAd(RewardItem reward) {
        this.reward = reward;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        MobileAds.answer(RewardedAd.class, callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        show(activity);
        listener.onUserEarnedReward(reward);
    }
}
