/*
 * Drives the Dailytest receiver under Robolectric. Each test broadcasts an intent to it and idles
 * the main looper, then reads back the preferences it wrote, the notification it posted and the
 * alarm it scheduled. assertDailyAlarm is public and static so My_play_pageTest can check the same
 * 8:00 alarm that the play page arms. No test here stores "first_DG" except the second, so the
 * others run on the path with no stored date, which the first test expects to give the beginner
 * grid.
 */
package telretix.game.puzzle.number.kids_2048.Daily_Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import telretix.game.puzzle.number.kids_2048.Extra.SharedPreference;
import telretix.game.puzzle.number.kids_2048.My_play_page;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DailytestTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreference sp = new SharedPreference();
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));

    /**
     * sendBroadcast only queues delivery on the main looper. Idling the looper runs the receiver
     * before the test reads anything it stores or posts.
     */
    private void receive(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next alarm runs Dailytest at 8:00. */
    public static void assertDailyAlarm(Application app) {
        // The alarm's PendingIntent must carry an intent aimed at the Dailytest receiver class.
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(Dailytest.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // Only the hour and minute are checked, in the default time zone, because the day is today
        // or tomorrow depending on the clock when the test runs.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
    }

    @Test
    public void alarmPicksBeginnerChallengeNotifiesAndRearms() throws Exception {
        receive(new Intent(app, Dailytest.class));

        // The challenge name may be any of three, so only membership is checked. With no
        // "first_DG" stored, grid and type are expected to be fixed at 4 and beginner.
        assertTrue(Arrays.asList("challenge", "TA_challenge", "TargetA_challenge").contains(sp.getString(app, "game_challenge")));
        assertEquals(4, sp.getInt(app, "GRID"));
        assertEquals("Beginer Word Search", sp.getString(app, "game_type"));
        // The notification is looked up under id 4. A size of 1 shows that nothing else was
        // posted.
        Notification notification = notifications.getNotification(4);
        assertEquals(1, notifications.size());
        assertEquals("default", notification.getChannelId());
        // Sending the content intent starts its target, which Robolectric records as the next
        // started activity.
        notification.contentIntent.send();
        assertEquals(My_play_page.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertDailyAlarm(app);
    }

    @Test
    public void afterTheFirstDailyGameGridAndTypeStayPaired() {
        // A stored "first_DG" date, as My_play_page writes it from a notification, takes Dailytest
        // off the beginner-only grid.
        sp.putString(app, "first_DG", "2026-12-17");
        receive(new Intent(app, Dailytest.class));

        // Grid and type must come as a pair: 3 with beginner, 4 with easy, 6 with hard. A grid
        // outside the list gives index -1, and types.get then throws, failing the test.
        int index = Arrays.asList(3, 4, 6).indexOf(sp.getInt(app, "GRID"));
        List<String> types = Arrays.asList("Beginer Word Search", "Easy Word Search", "Hard Word Search");
        assertEquals(types.get(index), sp.getString(app, "game_type"));
    }

    @Test
    public void bootOrNotificationsOffPostNothingButRearm() {
        // A boot broadcast must post nothing, yet still leave the 8:00 alarm scheduled.
        receive(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(0, notifications.size());
        assertDailyAlarm(app);

        // With "notification_setting" stored as 1, the alarm broadcast must post nothing.
        sp.putInt(app, "notification_setting", 1);
        receive(new Intent(app, Dailytest.class));
        assertEquals(0, notifications.size());
    }

    @Test
    public void alarmIsTodayBeforeEightAndTomorrowFromEight() throws Exception {
        // 8:00 is the cut. 7:59 arms today, while 8:00 itself and any later time arm tomorrow.
        assertEquals("today", at(7, 59));
        assertEquals("tomo", at(8, 0));
        assertEquals("tomo", at(13, 20));
    }

    /**
     * Sets Robolectric's clock to hour:minute on one fixed day and returns armTodayOrTomo1's
     * answer for an 8:00 alarm.
     */
    private static String at(int hour, int minute) throws Exception {
        Calendar now = Calendar.getInstance();
        now.set(2030, Calendar.JANUARY, 1, hour, minute, 0);
        SystemClock.setCurrentTimeMillis(now.getTimeInMillis());
        return Dailytest.armTodayOrTomo1("8", "0");
    }
}
