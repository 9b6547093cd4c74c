/*
 * Runs as a broadcast receiver that its own daily alarm fires. Each run picks a random challenge
 * mode and a grid size with its matching word-search label, stores them in shared preferences, may
 * post one of three notification styles, and then re-arms itself. The alarm fires only once, so
 * the daily chain continues only because every onReceive cancels the pending alarm and calls
 * SetAlarm1 with armTodayOrTomo1's today/tomorrow answer. CancelAlarm and SetAlarm1 build matching
 * PendingIntents (same class, request code 4), which lets the cancel find the scheduled alarm.
 */
package telretix.game.puzzle.number.kids_2048.Daily_Game;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.format.Time;

import telretix.game.puzzle.number.kids_2048.Extra.SharedPreference;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class Dailytest extends BroadcastReceiver {

    public static final String ONE_TIME = "onetime";

    Dailytest_noti_helper dailytest_noti_helper = null;
    SharedPreference sp ;
    public static String Dailytest_ok = "";

    ArrayList<String> select_game = new ArrayList<String>(Arrays.asList("challenge", "TA_challenge", "TargetA_challenge"));
    /**
     * This list and select_game_type are paired by index: one random index picks both the grid and
     * its label, such as "3" with "Beginer Word Search".
     */
    ArrayList<String> select_game_GRID = new ArrayList<String>(Arrays.asList("3", "4", "6"));
    ArrayList<String> select_game_type = new ArrayList<String>(Arrays.asList("Beginer Word Search", "Easy Word Search", "Hard Word Search"));
    String select_random_game = "";

    @Override
    public void onReceive(Context context, Intent intent) {

        sp = new SharedPreference();
        dailytest_noti_helper = new Dailytest_noti_helper(context);
        int range = select_game.size();
        int randomNum = ThreadLocalRandom.current().nextInt(range);
        select_random_game = select_game.get(randomNum);
        // The challenge name is saved before select_random_game is reused below for the grid
        // string, so that reuse does not change the stored value.
        sp.putString(context, "game_challenge", select_random_game);
        System.out.println("------------====hhh select_random_game : " + select_random_game);

        String first_DG = sp.getString(context, "first_DG");
        // An empty first_DG gives the fixed default of grid 4 with the beginner label. Otherwise
        // one index, for example 2, selects grid 6 and "Hard Word Search" together.
        if (first_DG.equals("")) {
            sp.putInt(context, "GRID", 4);
            sp.putString(context, "game_type", "Beginer Word Search");
        } else {
            int range1 = select_game_GRID.size();
            int randomNum1 = ThreadLocalRandom.current().nextInt(range1);
            select_random_game = select_game_GRID.get(randomNum1);
            sp.putInt(context, "GRID", Integer.parseInt(select_random_game));
            sp.putString(context, "game_type", select_game_type.get(randomNum1));

        }


        Random random = new Random();
        // The seven values map to three styles: 2, 4 and 6 call bigPic (3 in 7), 1 and 5 the
        // double notification, and 3 and 7 the normal one (2 in 7 each).
        int randomNoti = random.nextInt(7) + 1; //range is 1 to 7
        System.out.println("-----gg i1 : " + randomNoti);
        Boolean isBootUp = false;
        String action = intent.getAction();
        // A boot-completed action only suppresses the notification; the preferences are still
        // updated and the alarm is still re-armed below.
        if (action != null) {
            if (action.equalsIgnoreCase("android.intent.action.BOOT_COMPLETED")) {
                isBootUp = true;
            }
        }

        if (sp.getInt(context, "notification_setting") == 0) {
            if (!isBootUp) {
                if (randomNoti == 1) {
                    dailytest_noti_helper.createNotification_double(context);
                } else if (randomNoti == 2) {
                    dailytest_noti_helper.bigPic(context);
                } else if (randomNoti == 3) {
                    dailytest_noti_helper.normalNoti(context);
                } else if (randomNoti == 4) {
                    dailytest_noti_helper.bigPic(context);
                } else if (randomNoti == 5) {
                    dailytest_noti_helper.createNotification_double(context);
                } else if (randomNoti == 6) {
                    dailytest_noti_helper.bigPic(context);
                } else if (randomNoti == 7) {
                    dailytest_noti_helper.normalNoti(context);
                }
            }
        }
        // Cancelling first keeps at most one of these alarms pending. A ParseException from the
        // time check leaves no alarm set.
        CancelAlarm(context);
        try {
            SetAlarm1(context, armTodayOrTomo1("8", "0"));
            System.out.println("Aleram-----2");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    //check whether the alam should be set as today or tomorrow
    public static String armTodayOrTomo1(String strHour, String strMin) throws ParseException {
        Time now = new Time();
        now.setToNow();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date curTime = sdf.parse(now.hour + ":" + now.minute);
        Date newTime = sdf.parse(strHour + ":" + strMin);
        String resStr = "";
        System.out.println("curTime 2 : " + now.hour + ":" + now.minute);
        System.out.println("newTime 2 : " + strHour + ":" + strMin);

        if (curTime.compareTo(newTime) >= 0) {
            resStr = "tomo";
        } else {
            resStr = "today";
        }
        System.out.println("A2----------" + resStr);
        return resStr;
    }

    public void SetAlarm1(Context context, String tomo) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent in = new Intent(context, Dailytest.class);
        in.putExtra(ONE_TIME, Boolean.FALSE);
        // The request code 4 and the target class must stay equal to those in CancelAlarm. Intent
        // matching ignores extras, so the ONE_TIME extra does not stop the cancel from matching.
        PendingIntent pi = PendingIntent.getBroadcast(context, 4, in, 4);
        // alarm at 8:00, moved to the next day when that time has passed
        Calendar cal8am = Calendar.getInstance();
        cal8am.setTimeInMillis(System.currentTimeMillis());
        cal8am.set(Calendar.HOUR_OF_DAY, 8);
        cal8am.set(Calendar.MINUTE, 00);
        cal8am.set(Calendar.SECOND, 00);

        if (tomo.equals("tomo")) {
            cal8am.add(Calendar.DATE, 1);
        }
        // RTC fires at wall-clock time without waking a sleeping device, and it fires only once;
        // onReceive schedules the next alarm.
        am.set(AlarmManager.RTC, cal8am.getTimeInMillis(), pi);


    }

    /**
     * Cancels both the alarm and the PendingIntent itself, so the next getBroadcast in SetAlarm1
     * creates a fresh one.
     */
    public void CancelAlarm(Context context) {
        Intent intent = new Intent(context, Dailytest.class);
        PendingIntent sender = PendingIntent.getBroadcast(context, 4, intent, 4);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
        sender.cancel();
    }
}
