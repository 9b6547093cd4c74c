/*
 * Calls Dailytest_noti_helper's builders directly on the application and checks what each posts
 * through the shadow NotificationManager. shown() holds the checks the four daily notifications
 * share: one notification, id 4, channel "default", opening My_play_page. assertInflates applies a
 * RemoteViews to a fresh parent to prove its layout contains a given view.
 */
package telretix.game.puzzle.number.kids_2048.Daily_Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import telretix.game.puzzle.number.kids_2048.My_play_page;
import telretix.game.puzzle.number.kids_2048.R;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class Dailytest_noti_helperTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Dailytest_noti_helper helper = new Dailytest_noti_helper(app);
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE));

    /** The one notification shown: id 4 in channel "default", opening My_play_page. */
    private Notification shown() {
        // The count stays 1 after each of the four calls because each posts under id 4, replacing
        // the one before.
        assertEquals(1, notifications.size());
        Notification notification = notifications.getNotification(4);
        assertEquals("default", notification.getChannelId());
        assertEquals(My_play_page.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        return notification;
    }

    private void assertInflates(RemoteViews views, int imageId) {
        // Applying the RemoteViews inflates its layout into real views. A missing id makes
        // findViewById return null and fails the check.
        View view = views.apply(app, new FrameLayout(app));
        assertNotNull(view.findViewById(imageId));
    }

    @Test
    public void eachDailyNotificationReplacesTheLast() {
        helper.bigPic(app);
        // The template extra holds the name of the Notification style class, which shows that
        // bigPic uses BigPictureStyle.
        assertEquals(Notification.BigPictureStyle.class.getName(), shown().extras.getString(Notification.EXTRA_TEMPLATE));

        helper.normalNoti(app);
        // normalNoti must pass today's date, formatted yyyy-MM-dd, as the "datee" extra that
        // My_play_page stores as "first_DG".
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                shadowOf(shown().contentIntent).getSavedIntent().getStringExtra("datee"));

        helper.createNotification_double(app);
        Notification doubled = shown();
        // Both custom layouts are checked: the collapsed view must hold R.id.noti and the expanded
        // one R.id.noti_img.
        assertInflates(doubled.contentView, R.id.noti);
        assertInflates(doubled.bigContentView, R.id.noti_img);

        helper.expandNoti(app);
        Notification expanded = shown();
        assertInflates(expanded.contentView, R.id.noti);
        assertInflates(expanded.bigContentView, R.id.noti_img);
    }

    @Test
    public void bigTextStylesPostThroughNotify() {
        // notify posts a given builder under a given id, here 5. bigtext1 returns a framework
        // Notification style, so it goes on a framework builder.
        helper.notify(5, new Notification.Builder(app, Dailytest_noti_helper.PRIMARY_CHANNEL)
                .setSmallIcon(R.drawable.ic_find)
                .setStyle(helper.bigtext1("Title", "Summary", "Content")));
        assertEquals("Content", notifications.getNotification(5).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());

        // bigtext returns a NotificationCompat style instead, so it is built with the compat
        // builder and read from the built notification without posting it.
        Notification compat = new NotificationCompat.Builder(app, Dailytest_noti_helper.PRIMARY_CHANNEL)
                .setSmallIcon(R.drawable.ic_find)
                .setStyle(helper.bigtext("Title", "Summary", "Text")).build();
        assertEquals("Text", compat.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
    }
}
