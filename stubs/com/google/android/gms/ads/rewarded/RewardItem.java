/* Stand-in for the Mobile Ads SDK type of that name; see com.google.android.gms.ads.MobileAds. */
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
}
