package telretix.game.puzzle.number.kids_2048;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import telretix.game.puzzle.number.kids_2048.Daily_Game.Dailytest;
import telretix.game.puzzle.number.kids_2048.Extra.SharedPreference;
import telretix.game.puzzle.number.kids_2048.Extra.my_commen;

import java.text.ParseException;

/**
 * The play page: the app's launcher and the screen that every daily notification opens. It shows
 * the daily challenge and the coins, opens the rewarded video and holds the banner.
 */
public class My_play_page extends Activity {

    SharedPreference sp = new SharedPreference();
    TextView total_coin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_play_page);
        my_commen.mysetTheme(this, (RelativeLayout) findViewById(R.id.root_lay), (RelativeLayout) findViewById(R.id.Tool_lay));

        int grid = sp.getInt(this, "GRID");
        String challenge = sp.getString(this, "game_challenge") + "\n" + grid + " x " + grid + " "
                + sp.getString(this, "game_type");
        // A daily notification sends today's date: the daily game has now been opened once, so
        // Dailytest stops keeping the beginner grid.
        String datee = getIntent().getStringExtra("datee");
        if (datee != null) {
            sp.putString(this, "first_DG", datee);
            challenge = datee + "\n" + challenge;
        }
        ((TextView) findViewById(R.id.daily_challenge)).setText(challenge);
        total_coin = (TextView) findViewById(R.id.total_coin);

        // Reward_video_Activity needs the rewarded video instance before it is created.
        Reward_video_Activity.loadRewardedVideoAd(this);
        Reward_video_Activity.Baner_ads_load(this, (LinearLayout) findViewById(R.id.baner_lay));

        findViewById(R.id.reward_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(My_play_page.this, Reward_video_Activity.class));
            }
        });

        // Arms the daily 8:00 alarm as Dailytest re-arms it, so a new install gets its first
        // challenge without waiting for a reboot.
        try {
            new Dailytest().SetAlarm1(this, Dailytest.armTodayOrTomo1("8", "0"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        total_coin.setText("Coins : " + sp.getInt(this, "Total_coin"));
    }
}
