/*
 * Shows a rewarded video ad in its own activity and credits the reward to a stored coin total; it
 * also provides static helpers that load interstitial and banner ads for other screens.
 * loadRewardedVideoAd must run before this activity starts, because onCreate uses the static
 * mRewardedVideoAd that it creates. A reward is credited in two steps: onRewarded stores the
 * amount in mCoinCount, then onRewardedVideoAdClosed adds it to the "Total_coin" preference, shows
 * the collect dialog and reloads the next ad, which resets mCoinCount to 0. The banner path is
 * split between Baner_ads_load, which loads the AdView, and load_addFromMain, which attaches it
 * once addloded is 1.
 */
package telretix.game.puzzle.number.kids_2048;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import telretix.game.puzzle.number.kids_2048.Extra.SharedPreference;

public class Reward_video_Activity extends Activity implements RewardedVideoAdListener {

    ProgressDialog reward_progressBar;
    SharedPreference sp = new SharedPreference();
    int Total_coin = 0;
    Handler reward_handler = new Handler();
    public static boolean mGamePaused;
    public static boolean mGameOver;

    /**
     * Set by each loadRewardedVideoAd call and used for the coin preference reads and writes, so
     * it is not tied to this activity instance.
     */
    static Context my_context;
    private static int coinearn = 1;
    public static RewardedVideoAd mRewardedVideoAd;
    private static int mCoinCount;
    private static final String APP_ID = "YOUR_ADMOB_APP_ID";
    private static final String AD_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID"; //video reward ad

    public long mTimeRemaining;
    public static InterstitialAd interstitialAd;
    public static InterstitialAd interstitialAd_game;
    public static InterstitialAd interstitialAd_game_exit;
    public static com.google.android.gms.ads.AdView adView;
    public static com.google.android.gms.ads.AdRequest request;
    static Context MY_baner_context;
    static LinearLayout addss;
    /**
     * Becomes 1 only after the current banner AdView has loaded; Baner_ads_load resets it to 0 for
     * every new AdView.
     */
    public static int addloded = 0;

    @Override
    protected void onCreate(Bundle savedInstanceSate) {
        super.onCreate(savedInstanceSate);
        setContentView(R.layout.activity_reward_video);

        // The listener must be set before reward_fun runs, so that the callbacks below reach this
        // instance.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        reward_fun();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending 20 s check, so it cannot show an ad or call finish after the
        // activity is gone.
        reward_handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        // A null active network counts as offline.
        return activeNetInfo != null && activeNetInfo.isConnected();
    }

    /**
     * Counts the text up from 0 to coinCount over 500 ms. For example, 10 coins runs the text from
     * 0 to 10 in half a second.
     */
    public void coin_earned_anim(final TextView v, int coinCount) {
        ValueAnimator animator = new ValueAnimator();
        animator.setObjectValues(0, coinCount);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                v.setText("" + (Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Dismissing through the button finishes the activity, and setCancelable(false) blocks
     * back-press dismissal, leaving the button as the way out. The counter animates up to
     * mCoinCount.
     */
    private void coin_collection(final int num_coin, int mCoinCount) {
        final Dialog dialog = new Dialog(Reward_video_Activity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.coin_collect);
        dialog.setCancelable(false);
        dialog.show();
        TextView ok_y = (TextView) dialog.findViewById(R.id.ok_y);

        TextView b_scores = (TextView) dialog.findViewById(R.id.b_scores);

        coin_earned_anim(b_scores, mCoinCount);

        ok_y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Reward_video_Activity.this.finish();
            }
        });
    }

    /**
     * There are three outcomes: with no network the activity finishes at once with a toast; an ad
     * that is already loaded is shown right away; otherwise a new load is started and its result
     * is checked once, 20 s later.
     */
    public void reward_fun() {

        if (isNetworkAvailable(this)) {
            reward_progressBar = ProgressDialog.show(Reward_video_Activity.this, "Reward video", "Loading...");

            if (mRewardedVideoAd.isLoaded()) {
                reward_progressBar.dismiss();
                showRewardedVideo();
            } else {
                // Requests a fresh ad load and clears the paused and game-over flags.
                startGame();
                // onRewardedVideoAdLoaded is empty, so a video that finishes loading is shown only
                // when this check runs 20000 ms (20 s) later. The runnable is cancelled when the
                // activity is destroyed.
                reward_handler.postDelayed(new Runnable() {
                    public void run() {
                        if (reward_progressBar != null)
                            reward_progressBar.dismiss();
                        if (mRewardedVideoAd.isLoaded()) {
                            showRewardedVideo();
                        } else {
                            startGame();
                            Reward_video_Activity.this.finish();
                            Toast.makeText(Reward_video_Activity.this, "No video available try later", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 20000);
            }
        } else {
            this.finish();
            Toast.makeText(Reward_video_Activity.this, "Please check your internet", Toast.LENGTH_SHORT).show();
        }
    }

    public static void pauseGame() {
        mGamePaused = true;
    }

    public static void resumeGame() {
        mGamePaused = false;
    }

    /**
     * Fetches the SDK's rewarded ad instance and starts a load only if no ad is ready. Resetting
     * mCoinCount here clears the previous reward, so this must not run between onRewarded and
     * onRewardedVideoAdClosed.
     */
    public static void loadRewardedVideoAd(Context mcontext) {

        MobileAds.initialize(mcontext, APP_ID);
        mCoinCount = 0;
        my_context = mcontext;
        mRewardedVideoAd =
                MobileAds.getRewardedVideoAdInstance(my_context);
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd(AD_UNIT_ID, new AdRequest.Builder().build());
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

        // mCoinCount is non-zero only when onRewarded fired for this video. For example, a reward
        // of 10 with a stored total of 25 saves 35, and the dialog counts from 0 to 10. Closing
        // early finishes the activity with a hint toast.
        if (mCoinCount != 0) {
            Total_coin = sp.getInt(my_context, "Total_coin");
            Total_coin += mCoinCount;
            sp.putInt(my_context, "Total_coin", Total_coin);
            coin_collection(coinearn, mCoinCount);
        } else {
            this.finish();
            Toast.makeText(Reward_video_Activity.this, "To watch full video and get 10 coins", Toast.LENGTH_SHORT).show();
        }
        // Reloading comes last because it zeroes mCoinCount, which must happen only after the
        // credit above has been read.
        loadRewardedVideoAd(my_context);
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

        System.out.println("===========------------check rewardItem.getAmount() " + rewardItem.getAmount());

        // Only stores the amount; the credit is applied when the ad closes.
        addCoins(rewardItem.getAmount());
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // The activity finishes here only if reward_fun showed a progress dialog, which happens
        // only when the network was available.
        if (reward_progressBar != null) {
            reward_progressBar.dismiss();
            this.finish();
        }
        System.out.println("============fail load reward video" + errorCode);
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    private void addCoins(int coinAmount) {
        mCoinCount = coinAmount;
    }

    private void startGame() {
        loadRewardedVideoAd(my_context);
        mGamePaused = false;
        mGameOver = false;
    }

    private void showRewardedVideo() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * Each call replaces the static interstitialAd with a new instance. Without a network, the
     * instance gets no ad unit id and no load request, so it stays unloaded here.
     */
    public static void InterstitialAd_load(final Context context) {
        interstitialAd = new InterstitialAd(context);
        if (isNetworkAvailable(context)) {
            interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().build();
            interstitialAd.loadAd(request);
        }

    }

    /**
     * Same pattern as InterstitialAd_load, for the interstitialAd_game slot.
     */
    public static void InterstitialAd_load_game(final Context context) {
        interstitialAd_game = new InterstitialAd(context);
        if (isNetworkAvailable(context)) {
            interstitialAd_game.setAdUnitId("YOUR_INTERSTITIAL_GAME_AD_UNIT_ID");
            com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().build();
            interstitialAd_game.loadAd(request);
        }
    }

    /**
     * Same pattern as InterstitialAd_load, for the interstitialAd_game_exit slot.
     */
    public static void InterstitialAd_load_game_exit(final Context context) {
        interstitialAd_game_exit = new InterstitialAd(context);
        if (isNetworkAvailable(context)) {
            interstitialAd_game_exit.setAdUnitId("YOUR_INTERSTITIAL_GAME_EXIT_AD_UNIT_ID");
            com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().build();
            interstitialAd_game_exit.loadAd(request);
        }
    }

    /**
     * Stores the target layout in addss so that onAdLoaded can attach the view when loading
     * finishes; until then the layout is not changed.
     */
    public static void Baner_ads_load(Context con, LinearLayout ll) {
        MY_baner_context = con;
        addss = ll;
        adView = new com.google.android.gms.ads.AdView(MY_baner_context);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        request = new com.google.android.gms.ads.AdRequest.Builder().build();

        addloded = 0;
        System.out.println("--------==ads check Baner_ads_load ");

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                addloded = 1;
                load_addFromMain(addss);

                System.out.println("====================loded");
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                // A failed load keeps addloded at 0, so load_addFromMain detaches the view but
                // shows nothing.
                addloded = 0;
                System.out.println("====================faild");
                System.out.println("--------==ads check Baner_ads_load errorcode " + errorCode);
            }
        });
        adView.loadAd(request);


        if (adView != null) {
            ViewGroup adViewParent = (ViewGroup) adView.getParent();
            if (adViewParent != null) {
                adViewParent.removeAllViews();
            }
        }
    }


    public static void load_addFromMain(LinearLayout ll) {
        addss = ll;
        // A View can have only one parent, so whatever container currently holds the AdView is
        // cleared before addView; otherwise addView would throw IllegalStateException.
        try {
            if (adView != null) {
                ViewGroup adViewParent = (ViewGroup) adView.getParent();
                if (adViewParent != null) {
                    adViewParent.removeAllViews();
                }


            }
            // Before the banner has loaded, the layout keeps its current visibility and children.
            if (addloded == 1) {
                ll.setVisibility(View.VISIBLE);
                ll.removeAllViews();
                ll.addView(adView);
            }
        } catch (Exception e) {
        }
    }
}
