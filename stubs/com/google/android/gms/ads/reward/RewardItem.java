// Stand-in for the Google Mobile Ads SDK: no ad service is reached, see the README.
package com.google.android.gms.ads.reward;

public interface RewardItem {

    int getAmount();
}
