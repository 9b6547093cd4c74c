/*
 * Checks my_commen's theming helpers against the palette picked by the stored "my_theme" index,
 * and also its network and installed-app checks. The constructor stores theme 4 and parses that
 * entry of the three palette lists into the root, button and tool colours. Each test compares
 * those colours with the backgrounds the helpers set: plain fills are read back as ColorDrawable,
 * and shapes as GradientDrawable through Robolectric's shadow.
 */
package telretix.game.puzzle.number.kids_2048.Extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowGradientDrawable;

import telretix.game.puzzle.number.kids_2048.Reward_video_Activity;

@RunWith(RobolectricTestRunner.class)
public class my_commenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final int root;
    private final int button;
    private final int tool;

    /**
     * JUnit builds a new instance for each test, so theme 4 is stored again before every test.
     * Field initialisers run before this body, so app is already set here.
     */
    public my_commenTest() {
        new SharedPreference().putInt(app, "my_theme", 4);
        root = Color.parseColor(my_commen.root_lay_theme.get(4));
        button = Color.parseColor(my_commen.Button1_lay_theme.get(4));
        tool = Color.parseColor(my_commen.Tool_lay_theme.get(4));
    }

    /**
     * Throws ClassCastException if the helper set a shape rather than a plain colour, which fails
     * the test.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * getStrokeColor gives the colour passed to setStroke, and getLastSetColor gives the last fill
     * passed to setColor.
     */
    private static void assertShape(View view, int stroke, int fill) {
        ShadowGradientDrawable shape = shadowOf((GradientDrawable) view.getBackground());
        assertEquals(stroke, shape.getStrokeColor());
        assertEquals(fill, shape.getLastSetColor());
    }

    @Test
    public void themeColoursBothLayoutsAndSkipsAMissingOne() {
        RelativeLayout rootLay = new RelativeLayout(app);
        RelativeLayout toolLay = new RelativeLayout(app);
        my_commen.mysetTheme(app, rootLay, toolLay);
        assertEquals(root, color(rootLay));
        assertEquals(tool, color(toolLay));

        RelativeLayout onlyTool = new RelativeLayout(app);
        // A null root layout must be skipped while the tool layout still takes its colour.
        my_commen.mysetTheme(app, null, onlyTool);
        assertEquals(tool, color(onlyTool));
        TextView txt = new TextView(app);
        my_commen.mysetTheme_txt(app, txt);
        assertEquals(tool, color(txt));
    }

    @Test
    public void shapesTakeThePalettesTheyName() {
        LinearLayout square = new LinearLayout(app);
        my_commen.mysetTheme_squre(app, square);
        // The square layout keeps a fixed translucent fill and takes the button colour only for
        // its stroke.
        assertShape(square, button, Color.parseColor("#29FCFCFC"));

        RelativeLayout lay = new RelativeLayout(app);
        my_commen.mysetTheme_squre_rel(app, lay);
        assertShape(lay, button, button);
        my_commen.mysetTheme_round_rel(app, lay);
        assertShape(lay, button, button);
        my_commen.mysetTheme_round_rel_main(app, lay);
        assertShape(lay, tool, tool);
        my_commen.mysetTheme_relative(app, lay);
        assertShape(lay, tool, tool);
        my_commen.mysetTheme_setting_right_back(app, lay);
        // The two setting backs pair a tool-coloured stroke with a root-coloured fill.
        assertShape(lay, tool, root);
        my_commen.mysetTheme_setting_left_back(app, lay);
        assertShape(lay, tool, root);

        TextView text = new TextView(app);
        my_commen.mysetTheme_Button1(app, text);
        assertShape(text, button, button);
        my_commen.mysetTheme_Button2(app, text);
        assertShape(text, tool, tool);
    }

    @Test
    public void viewsThemedFromOneShapeKeepTheirOwnColours() {
        TextView first = new TextView(app);
        // Themes a second view from the same kind of shape with a different colour. If both views
        // shared one mutable GradientDrawable, Button2's call would turn first's fill to the tool
        // colour, and this check would fail.
        my_commen.mysetTheme_Button1(app, first);
        my_commen.mysetTheme_Button2(app, new TextView(app));
        assertEquals(button, ((GradientDrawable) first.getBackground()).getColor().getDefaultColor());

        LinearLayout translucent = new LinearLayout(app);
        // The same check for the translucent square against the relative square, which fills with
        // the button colour.
        my_commen.mysetTheme_squre(app, translucent);
        my_commen.mysetTheme_squre_rel(app, new RelativeLayout(app));
        assertEquals(Color.parseColor("#29FCFCFC"), ((GradientDrawable) translucent.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void networkAndInstalledAppChecks() {
        // Robolectric starts with a connected active network. Setting it to null makes both
        // my_commen's and Reward_video_Activity's checks report false.
        assertTrue(my_commen.isNetworkAvailable(app));
        shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(my_commen.isNetworkAvailable(app));
        assertFalse(Reward_video_Activity.isNetworkAvailable(app));

        // The app's own package counts as installed, and an unknown package name does not.
        assertTrue(my_commen.appInstalledOrNot(app.getPackageName(), app));
        assertFalse(my_commen.appInstalledOrNot("com.example.not.installed", app));
    }
}
