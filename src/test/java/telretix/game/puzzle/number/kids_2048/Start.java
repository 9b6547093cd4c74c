/*
 * Runs the app once from the command line, with no device. main runs the Device test through
 * JUnitCore, prints each failure's trace and exits with 0 or 1. Device sends a boot broadcast,
 * launches the activity the manifest marks as launcher and lets a second of looper time pass. It
 * then prints the visible text of the screen and saves a picture of it.
 */
package telretix.game.puzzle.number.kids_2048;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start: Robolectric stands in for the device. The device boots, the launcher opens the
 * manifest's launcher activity, and its screen is printed and saved to target/my_play_page.png.
 * Run it with: mvn -q test-compile exec:java
 */
public class Start {

    public static void main(String[] args) {
        // Robolectric's simulated device exists only inside its test runner, so the work is
        // written as a test class and run through JUnitCore.
        Result result = JUnitCore.runClasses(Device.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric leaves a non-daemon thread behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Native graphics mode makes draw render real pixels, so the saved picture is not blank.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Device {

        @Test
        public void bootAndLaunch() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // The boot broadcast goes first so the boot receiver can act before the launch, as on
            // a real device start.
            app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
            shadowOf(Looper.getMainLooper()).idle();

            // The launch intent comes from the manifest, so whichever activity is marked as
            // launcher is the one started. Class.forName loads it from the component's class name.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            // One second of looper time covers the rewarded video's one-second load and the
            // banner's posted load.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            View screen = activity.getWindow().getDecorView();
            print(screen);
            // createBitmap rejects a zero width or height, so this relies on the layout pass that
            // setup ran on the decor view.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            // FileOutputStream does not create folders, so the target folder must already exist.
            try (FileOutputStream out = new FileOutputStream("target/my_play_page.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to target/my_play_page.png");
        }

        /**
         * Walks the view tree depth first and prints each shown TextView's text in child order.
         * Buttons are TextViews, so their labels print too.
         */
        private static void print(View view) {
            // isShown is false if the view or any of its ancestors is not visible, so text inside
            // a hidden group is never printed.
            if (view instanceof TextView && view.isShown()) {
                System.out.println(((TextView) view).getText());
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
