// Stand-in for the Google Mobile Ads SDK: no ad service is reached, see the README.
package com.google.android.gms.ads;

public class AdSize {

    /** Full width, 50 dp high. */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
