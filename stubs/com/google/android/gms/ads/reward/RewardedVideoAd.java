// Stand-in for the Google Mobile Ads SDK: no ad service is reached, see the README.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * A rewarded video that takes LOAD_MILLIS to load, fails to load without a network, and when
 * shown plays to its end and rewards REWARD_AMOUNT.
 */
public class RewardedVideoAd {

    static final long LOAD_MILLIS = 1000;
    static final int REWARD_AMOUNT = 10;

    public final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Unlike the Mobile Ads SDK, which requests an ad from its servers, this stub only waits
     * LOAD_MILLIS and treats a connected network as success.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                loaded = network != null && network.isConnected();
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            }
        }, LOAD_MILLIS);
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // No video plays: every callback, including onRewarded with a fixed 10, fires in one
        // posted run, so a shown video always completes.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewarded(new RewardItem() {
                    @Override
                    public int getAmount() {
                        return REWARD_AMOUNT;
                    }
                });
                listener.onRewardedVideoCompleted();
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
