/*
 * Opens My_play_page as a daily notification would, with a "datee" extra, and checks the whole
 * screen in one pass. The challenge text must be built from the stored values, the date must be
 * saved as "first_DG", and the coin count, theme colours, banner and 8:00 alarm must all be in
 * place.
 */
package telretix.game.puzzle.number.kids_2048;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telretix.game.puzzle.number.kids_2048.Daily_Game.DailytestTest;
import telretix.game.puzzle.number.kids_2048.Extra.SharedPreference;
import telretix.game.puzzle.number.kids_2048.Extra.my_commen;

@RunWith(RobolectricTestRunner.class)
public class My_play_pageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreference sp = new SharedPreference();

    private int background(int id, My_play_page page) {
        return ((ColorDrawable) page.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void openedFromNotificationShowsTheDailyChallengeThemedWithCoinsAndBanner() {
        // These values are stored as Dailytest would store them. Theme 2 selects the entry at
        // index 2 of each palette list.
        sp.putString(app, "game_challenge", "TA_challenge");
        sp.putInt(app, "GRID", 6);
        sp.putString(app, "game_type", "Hard Word Search");
        sp.putInt(app, "Total_coin", 25);
        sp.putInt(app, "my_theme", 2);

        // setup runs onCreate through onResume, so the coin text that onResume sets is already on
        // screen.
        My_play_page page = Robolectric.buildActivity(My_play_page.class,
                new Intent(app, My_play_page.class).putExtra("datee", "2026-12-18")).setup().get();
        // The banner's load is posted to the main looper, and adView enters baner_lay only after
        // that load has run.
        shadowOf(Looper.getMainLooper()).idle();

        // The lines run date first, then challenge name, then grid and type, so grid 6 gives "6 x
        // 6 Hard Word Search".
        assertEquals("2026-12-18\nTA_challenge\n6 x 6 Hard Word Search",
                ((TextView) page.findViewById(R.id.daily_challenge)).getText().toString());
        assertEquals("2026-12-18", sp.getString(app, "first_DG"));
        assertEquals("Coins : 25", ((TextView) page.findViewById(R.id.total_coin)).getText().toString());
        assertEquals(Color.parseColor(my_commen.root_lay_theme.get(2)), background(R.id.root_lay, page));
        assertEquals(Color.parseColor(my_commen.Tool_lay_theme.get(2)), background(R.id.Tool_lay, page));
        // The layout's first child must be the shared static adView itself, not a copy.
        assertSame(Reward_video_Activity.adView, ((LinearLayout) page.findViewById(R.id.baner_lay)).getChildAt(0));
        DailytestTest.assertDailyAlarm(app);
    }
}
