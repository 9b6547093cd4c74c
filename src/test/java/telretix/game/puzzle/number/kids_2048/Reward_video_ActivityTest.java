/*
 * Runs the rewarded-video flow on the ad library's stub classes. My_play_page starts the video
 * loading, its button opens Reward_video_Activity, and the one-second load delay on the main
 * looper decides whether the video is ready when the screen opens. wait advances the looper clock,
 * so delays pass in test time. Each test checks the coins stored under "Total_coin", the toast or
 * dialog shown, and whether the screen finishes.
 */
package telretix.game.puzzle.number.kids_2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import telretix.game.puzzle.number.kids_2048.Extra.SharedPreference;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Reward_video_ActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreference sp = new SharedPreference();

    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void networkOff() {
        shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Taps My_play_page's button, after waitSeconds for the video to load. */
    private Reward_video_Activity open(int waitSeconds) {
        // The page's onCreate starts the load. With 1 second waited the video is ready when the
        // screen opens; with 0 it is still loading. The intent the button fired is then reused to
        // build the activity.
        My_play_page page = Robolectric.buildActivity(My_play_page.class).setup().get();
        wait(waitSeconds);
        page.findViewById(R.id.reward_video).performClick();
        return Robolectric.buildActivity(Reward_video_Activity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    @Test
    public void fullVideoAddsTheRewardAndOkClosesTheScreen() {
        sp.putInt(app, "Total_coin", 5);
        Reward_video_Activity video = open(1);
        // Idling runs the callbacks the video posts when shown, and the reward of 10 takes the
        // coins from 5 to 15.
        wait(1);

        assertEquals(15, sp.getInt(app, "Total_coin"));
        Dialog coins = ShadowDialog.getLatestDialog();
        // The dialog shows the amount earned, 10, not the new total of 15.
        assertEquals("10", ((TextView) coins.findViewById(R.id.b_scores)).getText().toString());
        assertFalse(video.isFinishing());
        // The screen stays open until OK is tapped. wait(0) runs whatever the click posted,
        // without advancing the clock.
        coins.findViewById(R.id.ok_y).performClick();
        wait(0);
        assertTrue(video.isFinishing());
    }

    @Test
    public void withoutNetworkTheScreenCloses() {
        networkOff();
        // The shared video starts loading with no network, and the screen is built before that
        // load reports. It must close at once with the internet toast.
        Reward_video_Activity.loadRewardedVideoAd(app);
        Reward_video_Activity video = Robolectric.buildActivity(Reward_video_Activity.class).setup().get();

        assertTrue(video.isFinishing());
        assertEquals("Please check your internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closedBeforeTheRewardGivesNoCoins() {
        Reward_video_Activity video = open(0);
        // Calls the close callback directly, before any reward. The screen must finish with a hint
        // toast and leave the coins at the unset 0.
        video.onRewardedVideoAdClosed();

        assertTrue(video.isFinishing());
        assertEquals(0, sp.getInt(app, "Total_coin"));
        assertEquals("To watch full video and get 10 coins", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedLoadClosesAndNothingShowsAfterTwentySeconds() {
        Reward_video_Activity video = open(0);
        // The network drops after the screen opens but before the pending load runs, so the load
        // fails one second in and the screen closes.
        networkOff();
        wait(1);
        assertTrue(video.isFinishing());

        // Twenty seconds later the latest toast must be the no-video message.
        wait(20);
        assertEquals("No video available try later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerMovesOnlyOnceLoaded() {
        LinearLayout first = new LinearLayout(app);
        LinearLayout second = new LinearLayout(app);
        LinearLayout third = new LinearLayout(app);
        second.addView(new View(app));
        // Baner_ads_load starts the shared adView loading. Asking load_addFromMain to place it in
        // second before that load has run changes nothing: second keeps its own child and adView
        // has no parent.
        Reward_video_Activity.Baner_ads_load(app, first);
        Reward_video_Activity.load_addFromMain(second);
        assertEquals(1, second.getChildCount());
        assertNull(Reward_video_Activity.adView.getParent());

        // Once the load has run, adView takes second's place for its old child. Moving it on to
        // third then leaves second empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Reward_video_Activity.adView, second.getChildAt(0));
        Reward_video_Activity.load_addFromMain(third);
        assertEquals(0, second.getChildCount());
        assertEquals(Reward_video_Activity.adView, third.getChildAt(0));
    }
}
