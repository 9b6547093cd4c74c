// Stand-in for the Google Mobile Ads SDK: no ad service is reached, see the README.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    private static RewardedVideoAd rewardedVideoAd;

    public static void initialize(Context context, String appId) {
    }

    /** One shared instance for the app, so its listener outlives every reload. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        Context app = context.getApplicationContext();
        if (rewardedVideoAd == null || rewardedVideoAd.context != app) {
            rewardedVideoAd = new RewardedVideoAd(app);
        }
        return rewardedVideoAd;
    }
}
