/*
 * Builds and posts the game's daily reminder notifications in four layouts: big picture, plain
 * text, and two that use custom RemoteViews. The constructor registers the "default" channel on
 * API 26+, and the O+ branches of the posting methods route to that channel. Each posting method
 * first sets the static Dailytest.Dailytest_ok marker, branches on SDK level, and posts under id
 * 4, so whichever notification was posted last replaces the one on screen. Taps open My_play_page,
 * and two methods add a "datee" extra holding today's date as year-MM-dd. getManager caches the
 * NotificationManager used by the constructor and by notify(int, Builder).
 */
package telretix.game.puzzle.number.kids_2048.Daily_Game;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import telretix.game.puzzle.number.kids_2048.My_play_page;
import telretix.game.puzzle.number.kids_2048.R;

import java.util.Calendar;

/**
 * Helper class to manage notification channels, and create notifications.
 */
class Dailytest_noti_helper extends ContextWrapper {
    /**
     * Channel id that the constructor registers and that every O+ builder in this class passes.
     * The two must match, or posts on API 26+ target a channel that was never created.
     */
    public static final String PRIMARY_CHANNEL = "default";
    /**
     * Stays null below API 26, where channels don't exist and the constructor skips creating one.
     */
    NotificationChannel chan1 = null;
    /**
     * Filled on first use by getManager and reused afterwards.
     */
    private NotificationManager manager;
    Context context ;

    /**
     * Channel registration happens only here, so a helper must be constructed before any posting
     * method's O+ branch names PRIMARY_CHANNEL. The posting methods never create the channel
     * themselves.
     */
    public Dailytest_noti_helper(Context base) {
        super(base);
        // create android channel
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            chan1 = new NotificationChannel(PRIMARY_CHANNEL,
                    "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            chan1.setLightColor(Color.GREEN);
            chan1.setShowBadge(true);
            // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen and
            // shows only that one exists.
            chan1.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            // getManager resolves the service through ContextWrapper, which delegates to the base
            // context. That is why this call must come after super(base).
            getManager().createNotificationChannel(chan1);
        }

    }

    /**
     * Get the small icon for this app
     *
     * @return The small icon resource id
     */
    private int getSmallIcon() {
        return R.drawable.app_logo;
    }

    /**
     * Posts a notification whose expanded form shows the bigpic drawable, with app_logo as the
     * large icon. Tapping it opens My_play_page. The two branches differ only in whether the
     * builder is given the channel id.
     */
    public void bigPic(Context ctx)
    {
        // Every posting method sets this static marker on Dailytest before building anything, so
        // it is set even when posting later fails.
        Dailytest.Dailytest_ok = "Dailytest_ok" ;


        // Builder(ctx, channelId) is needed on API 26+, or the notification has no channel. Older
        // versions use the one-argument constructor.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            NotificationCompat.BigPictureStyle bigPicturestyle = new NotificationCompat.BigPictureStyle();
            bigPicturestyle.setBigContentTitle("Let's see the uninterrupted sentimental numbers in 2048");
            // Set Summary
            bigPicturestyle.setSummaryText("");
            // Set the bitmap as the big picture
            bigPicturestyle.bigPicture(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.bigpic));

            Intent notificationIntent = new Intent(ctx, My_play_page.class);
            // NEW_TASK is needed because ctx may not be an Activity. CLEAR_TOP reuses an existing
            // My_play_page in the task and finishes the activities above it.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with the same target class matches the PendingIntent that normalNoti
            // creates, because extras are not part of that match. FLAG_UPDATE_CURRENT then swaps
            // in this intent's extras, so calling bigPic after normalNoti drops the "datee" extra.
            PendingIntent intent = PendingIntent.getActivity(ctx, 0, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // Assign BigPicture notification to notification
            Bitmap bitmapLogo = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.app_logo);

            // On API 26+ the channel's IMPORTANCE_DEFAULT governs how the notification alerts, and
            // setPriority only affects older versions.
            Notification notification = new NotificationCompat.Builder(ctx,PRIMARY_CHANNEL)
                    .setSmallIcon(R.drawable.ic_find)
                    .setAutoCancel(true)
                    .setLargeIcon(bitmapLogo)

                    .setPriority(Notification.PRIORITY_MAX)

                    // Set PendingIntent into Notification
                    .setContentIntent(intent)

                    // Set Sound for Notification
                    .setDefaults(Notification.DEFAULT_SOUND)

                    .setContentTitle("Let's see the uninterrupted sentimental numbers in 2048")
                    .setContentText("")
                    .setStyle(bigPicturestyle)
                    .build();



            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 4 is shared by every posting method, so this post replaces any notification the
            // other methods left showing.
            final int notification_id = 4;
            notificationManager.notify(notification_id, notification);


        }else {
            NotificationCompat.BigPictureStyle bigPicturestyle = new NotificationCompat.BigPictureStyle();
            bigPicturestyle.setBigContentTitle("Let's see the uninterrupted sentimental numbers in 2048");
            // Set Summary
            bigPicturestyle.setSummaryText("");
            // Set the bitmap as the big picture
            bigPicturestyle.bigPicture(BitmapFactory.decodeResource(ctx.getResources(), R.drawable.bigpic));

            Intent notificationIntent = new Intent(ctx, My_play_page.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent intent = PendingIntent.getActivity(ctx, 0, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // Assign BigPicture notification to notification
            Bitmap bitmapLogo = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.app_logo);

            // Pre-O branch: same content, with no channel argument.
            Notification notification = new NotificationCompat.Builder(ctx)
                    .setSmallIcon(R.drawable.ic_find)
                    .setAutoCancel(true)
                    .setLargeIcon(bitmapLogo)

                    .setPriority(Notification.PRIORITY_MAX)

                    // Set PendingIntent into Notification
                    .setContentIntent(intent)

                    // Set Sound for Notification
                    .setDefaults(Notification.DEFAULT_SOUND)

                    .setContentTitle("Let's see the uninterrupted sentimental numbers in 2048")
                    .setContentText("")
                    .setStyle(bigPicturestyle)
                    .build();



            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            final int notification_id = 4;
            notificationManager.notify(notification_id, notification);

        }


    }
    /**
     * Posts a plain title-and-text notification. Tapping it opens My_play_page and carries today's
     * date in the "datee" extra.
     */
    public void normalNoti(Context ctx)
    {
        Dailytest.Dailytest_ok = "Dailytest_ok" ;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(ctx,PRIMARY_CHANNEL)
                            .setSmallIcon(R.drawable.ic_find)
                            .setAutoCancel(true)
                            .setContentTitle("2048")
                            .setContentText("Learn maths with fun as brighten your knowledge by though 2048");
            Intent notificationIntent = new Intent(ctx, My_play_page.class);
            // NEW_TASK together with CLEAR_TASK empties the target task before launch. addFlags on
            // the next line keeps these two flags, which a second setFlags would overwrite.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Calendar calendar_current = Calendar.getInstance();
            int year = calendar_current.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, which is why one is added below.
            int month = calendar_current.get(Calendar.MONTH);
            int date = calendar_current.get(Calendar.DAY_OF_MONTH);
            // Concatenation runs left to right, so month+1 is added as numbers before it becomes a
            // string: month 2 gives "3", not "21".
            String month_text = month+1+"";
            // Pads single digits: "3" becomes "03". The day below is padded the same way, so 5
            // becomes "05" and the extra reads year-03-05.
            if(month_text.length()==1)
            {
                month_text = "0"+month_text;
            }
            String date_text = date+"";
            if(date_text.length()==1)
            {
                date_text = "0"+date_text;
            }

            notificationIntent.putExtra("datee",year+"-"+month_text+"-"+date_text);
            // Request code 0 shares a PendingIntent with bigPic. FLAG_UPDATE_CURRENT writes
            // today's date into it, so its extras come from whichever of the two methods ran last.
            PendingIntent intent = PendingIntent.getActivity(ctx,0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(intent);
            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            final int notification_id = 4;
            notificationManager.notify(notification_id, builder.build());
        }else {
            // Pre-O branch: identical except that the builder takes no channel id.
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(ctx)
                            .setSmallIcon(R.drawable.ic_find)
                            .setAutoCancel(true)
                            .setContentTitle("2048")
                            .setContentText("Learn maths with fun as brighten your knowledge by though 2048");
            Intent notificationIntent = new Intent(ctx, My_play_page.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Calendar calendar_current = Calendar.getInstance();
            int year = calendar_current.get(Calendar.YEAR);
            int month = calendar_current.get(Calendar.MONTH);
            int date = calendar_current.get(Calendar.DAY_OF_MONTH);
            String month_text = month+1+"";
            if(month_text.length()==1)
            {
                month_text = "0"+month_text;
            }
            String date_text = date+"";
            if(date_text.length()==1)
            {
                date_text = "0"+date_text;
            }

            notificationIntent.putExtra("datee",year+"-"+month_text+"-"+date_text);
            PendingIntent intent = PendingIntent.getActivity(ctx,0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(intent);
            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            final int notification_id = 4;
            notificationManager.notify(notification_id, builder.build());

        }

    }

    /**
     * Posts a notification with custom layouts: daily_normal showing unexp when collapsed, and
     * daily_normal_expand showing exp2 when expanded. Tapping it opens My_play_page with no
     * extras.
     */
    public void expandNoti(Context context)
    {
        Dailytest.Dailytest_ok = "Dailytest_ok" ;


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            int icon = R.drawable.app_logo;
            // Timestamp shown with the notification: the moment of posting, in epoch milliseconds.
            long when = System.currentTimeMillis();
            // The ticker text and the timestamp shown with the notification. On API 26+ it must
            // name the channel, or it is not shown.
            Notification notification = new NotificationCompat.Builder(context, PRIMARY_CHANNEL)
                    .setSmallIcon(icon).setTicker("Have Fun ! Click Here").setWhen(when).build();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.daily_normal);
            contentView.setImageViewResource(R.id.noti, R.drawable.unexp);
            // Assigning the view fields after build() replaces the content the builder generated,
            // so the layout alone decides what is shown.
            notification.contentView = contentView;


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                RemoteViews bigView = new RemoteViews(context.getPackageName(), R.layout.daily_normal_expand);
                bigView.setImageViewResource(R.id.noti_img, R.drawable.exp2);
                // bigContentView is the layout used when the user expands the notification.
                notification.bigContentView = bigView;
            }


            Intent notificationIntent = new Intent(context, My_play_page.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 4 is shared with createNotification_double's PendingIntent for the same
            // class. Flags 0 return an existing match unchanged, so if that method ran first, taps
            // here carry its "datee" extra and its launch flags.
            PendingIntent intent = PendingIntent.getActivity(context, 4, notificationIntent, 0);
            notification.contentIntent = intent;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                // The built notification starts at PRIORITY_DEFAULT (0), so OR-ing with
                // PRIORITY_MAX (2) yields 2.
                notification.priority |= Notification.PRIORITY_MAX;
            }
            // FLAG_AUTO_CANCEL makes a tap remove the notification. These flags are set by hand
            // because the builder was not asked to set them.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;



            // Same id 4 as the other methods, so this replaces any notification they posted.
            notificationManager.notify(4, notification);


        }else {
            int icon = R.drawable.app_logo;
            long when = System.currentTimeMillis();
            // Pre-O branch: the Notification constructor takes icon, ticker text and timestamp
            // directly instead of using a builder.
            Notification notification = new Notification(icon, "Have Fun ! Click Here", when);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.daily_normal);
            contentView.setImageViewResource(R.id.noti, R.drawable.unexp);
            notification.contentView = contentView;


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                RemoteViews bigView = new RemoteViews(context.getPackageName(), R.layout.daily_normal_expand);
                bigView.setImageViewResource(R.id.noti_img, R.drawable.exp2);
                notification.bigContentView = bigView;
            }


            Intent notificationIntent = new Intent(context, My_play_page.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent intent = PendingIntent.getActivity(context, 4, notificationIntent, 0);
            notification.contentIntent = intent;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                notification.priority |= Notification.PRIORITY_MAX;
            }
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;



            notificationManager.notify(4, notification);
        }



    }

    /**
     * Posts a custom-layout notification whose tap opens My_play_page with today's "datee" extra.
     * Its PendingIntent uses request code 4, the same as expandNoti's.
     */
    public void createNotification_double(Context ctx)
    {
        Dailytest.Dailytest_ok = "Dailytest_ok" ;


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx,PRIMARY_CHANNEL);

            Intent notificationIntent = new Intent(ctx, My_play_page.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Calendar calendar_current = Calendar.getInstance();
            int year = calendar_current.get(Calendar.YEAR);
            int month = calendar_current.get(Calendar.MONTH);
            int date = calendar_current.get(Calendar.DAY_OF_MONTH);
            String month_text = month+1+"";
            if(month_text.length()==1)
            {
                month_text = "0"+month_text;
            }
            String date_text = date+"";
            if(date_text.length()==1)
            {
                date_text = "0"+date_text;
            }

            notificationIntent.putExtra("datee",year+"-"+month_text+"-"+date_text);


            final int notification_id = 4;
            // FLAG_UPDATE_CURRENT refreshes the extras of the code-4 PendingIntent that expandNoti
            // also uses, so the stored date is today's after each call.
            PendingIntent pi2 = PendingIntent.getActivity(ctx,
                    notification_id,          // requestCode
                    notificationIntent,      // intent
                    PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pi2);

            // The ticker shows the app_name string resource.
            builder.setTicker(ctx.getResources().getString(R.string.app_name));
            builder.setSmallIcon(R.drawable.ic_find);
            builder.setAutoCancel(true);

            Notification notification = builder.build();


            // No image is set on the collapsed view, so it shows daily_normal exactly as laid out.
            // expandNoti instead puts unexp into R.id.noti.
            RemoteViews contentView = new RemoteViews(ctx.getPackageName(), R.layout.daily_normal);
            notification.contentView = contentView;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                RemoteViews bigView = new RemoteViews(ctx.getPackageName(), R.layout.daily_normal_expand);
                bigView.setImageViewResource(R.id.noti_img,R.drawable.exp2);
                notification.bigContentView = bigView;
            }

            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(notification_id, notification);
        }else {
            // Pre-O branch: the same steps with a builder that takes no channel.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx);

            Intent notificationIntent = new Intent(ctx, My_play_page.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Calendar calendar_current = Calendar.getInstance();
            int year = calendar_current.get(Calendar.YEAR);
            int month = calendar_current.get(Calendar.MONTH);
            int date = calendar_current.get(Calendar.DAY_OF_MONTH);
            String month_text = month+1+"";
            if(month_text.length()==1)
            {
                month_text = "0"+month_text;
            }
            String date_text = date+"";
            if(date_text.length()==1)
            {
                date_text = "0"+date_text;
            }

            notificationIntent.putExtra("datee",year+"-"+month_text+"-"+date_text);


            final int notification_id = 4;
            PendingIntent pi2 = PendingIntent.getActivity(ctx,
                    notification_id,          // requestCode
                    notificationIntent,      // intent
                    PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pi2);

            builder.setTicker(ctx.getResources().getString(R.string.app_name));
            builder.setSmallIcon(R.drawable.ic_find);
            builder.setAutoCancel(true);

            Notification notification = builder.build();


            RemoteViews contentView = new RemoteViews(ctx.getPackageName(), R.layout.daily_normal);
            notification.contentView = contentView;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                RemoteViews bigView = new RemoteViews(ctx.getPackageName(), R.layout.daily_normal_expand);
                bigView.setImageViewResource(R.id.noti_img,R.drawable.exp2);
                notification.bigContentView = bigView;
            }

            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(notification_id, notification);

        }


    }

    /**
     * Creates a big text style with the given title, summary and content.
     *
     * @return the big text style
     */
    public NotificationCompat.BigTextStyle bigtext(String BigTextStyleTitle,String BigTextStyleSummery,String BigTextStyleContent)
    {
        // Returns the style without attaching it. The caller passes it to a
        // NotificationCompat.Builder through setStyle.
        return new NotificationCompat.BigTextStyle()
                .setBigContentTitle(BigTextStyleTitle)
                .setSummaryText(BigTextStyleSummery)
                .bigText(BigTextStyleContent);

    }



    /**
     * Framework version of bigtext for use with Notification.Builder, which needs API 16. It pairs
     * with notify(int, Notification.Builder) below.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public Notification.BigTextStyle bigtext1(String BigTextStyleTitle,String BigTextStyleSummery,String BigTextStyleContent)
    {
        return new Notification.BigTextStyle()
                .setBigContentTitle(BigTextStyleTitle)
                .setSummaryText(BigTextStyleSummery)
                .bigText(BigTextStyleContent);

    }

    /**
     * Send a notification built from the given builder.
     *
     * @param id The ID of the notification
     * @param notificationBuilder The builder of the notification
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void notify(int id, Notification.Builder notificationBuilder) {
        // Posts through the cached manager rather than looking one up from a context argument as
        // the other posting methods do. Reusing an id replaces the notification shown under it.
        getManager().notify(id, notificationBuilder.build());
    }

    /**
     * Access the notification manager
     *
     * @return the notification manager
     */
    private NotificationManager getManager() {
        // The manager is looked up once and reused by the constructor and notify.
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

}
