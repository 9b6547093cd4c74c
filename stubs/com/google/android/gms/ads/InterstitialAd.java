// Stand-in for the Google Mobile Ads SDK: no ad service is reached, see the README.
package com.google.android.gms.ads;

import android.content.Context;

/** Serves no interstitial: the app only preloads them. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
