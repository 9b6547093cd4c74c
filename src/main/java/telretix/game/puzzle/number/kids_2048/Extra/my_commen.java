/*
 * Static UI helpers: a connectivity check, a check for whether a package is installed, and
 * painters that color views by the saved theme. Each painter reads the theme index stored under
 * "my_theme" through SharedPreference, keeps it in the shared static theme_pos, and picks colors
 * at that index from three parallel six-entry palettes. Some painters set a flat background color.
 * The others load a shape drawable, mutate it, and set its stroke and fill. The index must be
 * between 0 and 5, or the palette lookup throws IndexOutOfBoundsException.
 */
package telretix.game.puzzle.number.kids_2048.Extra;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import telretix.game.puzzle.number.kids_2048.R;

import java.util.ArrayList;
import java.util.Arrays;

public class my_commen {

    /**
     * Overwritten by every painter before use, so it only holds the index from the most recent
     * call.
     */
    static int theme_pos ;
    static SharedPreference sp = new SharedPreference();


    /**
     * Index i in this list, Button1_lay_theme and Tool_lay_theme together forms theme i. Each
     * entry is a #RRGGBB string read by Color.parseColor.
     */
    public static ArrayList<String> root_lay_theme = new ArrayList<String>(
            Arrays.asList("#0d5b5a",  "#a55318", "#464040","#b7a293","#6406b6","#ff69b4"));

    public static ArrayList<String> Button1_lay_theme = new ArrayList<String>(
            Arrays.asList("#40bf2a", "#387e5d", "#c49f55","#2a1506","#4da73d","#ff9e36")) ;


    public static ArrayList<String> Tool_lay_theme = new ArrayList<String>(
            Arrays.asList("#b9a616", "#f76009", "#08c450","#3f390f","#e72b04","#ef2b04")) ;


    /**
     * Returns true only when a default network exists and reports itself connected. A null
     * NetworkInfo means there is no active network.
     */
    public static boolean isNetworkAvailable(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = false;
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            isConnected = true;
        }
        return isConnected;
    }

    /**
     * packageName is passed to getPackageInfo. An unknown name is caught and returns false.
     */
    public static boolean appInstalledOrNot(String packageName,Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        boolean app_installed = false;
        try {
            // The returned info is discarded. Only whether the lookup throws matters, so any
            // package the system can resolve counts as installed.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }



    public static void mysetTheme(Context ctx,RelativeLayout root_lay,RelativeLayout Tool_lay)
    {

        theme_pos = sp.getInt(ctx,"my_theme");
        System.out.println("-----kk theme_pos : "+theme_pos);
        System.out.println("-----kk root_lay : "+root_lay);
        System.out.println("-----kk Tool_lay : "+Tool_lay);

        // Each layout is painted only if it is non-null, so a caller can pass null to skip either
        // one.
        if(root_lay!=null)
            root_lay.setBackgroundColor(Color.parseColor(root_lay_theme.get(theme_pos)));
        if(Tool_lay!=null)
            Tool_lay.setBackgroundColor(Color.parseColor(Tool_lay_theme.get(theme_pos)));
    }


    /**
     * Paints the text view's background with the toolbar color, and does nothing if the view is
     * null.
     */
    public static void mysetTheme_txt(Context ctx,TextView txt1)
    {

        theme_pos = sp.getInt(ctx,"my_theme");
        if(txt1!=null)
            txt1.setBackgroundColor(Color.parseColor(Tool_lay_theme.get(theme_pos)));
    }


    public static void mysetTheme_squre(Context ctx,LinearLayout lay)
    {
        theme_pos = sp.getInt(ctx,"my_theme");
        // mutate() gives this drawable its own state, so changing the stroke and fill does not
        // recolor other views that use back_square. The cast assumes the resource is a shape
        // drawable.
        GradientDrawable gdDefault = (GradientDrawable) ctx.getResources().getDrawable(R.drawable.back_square).mutate();
        gdDefault.setStroke(2, Color.parseColor(Button1_lay_theme.get(theme_pos)));
        // Eight hex digits make parseColor read the first two as alpha, so the fill is a
        // translucent near-white while the border takes the theme color.
        gdDefault.setColor(Color.parseColor("#29FCFCFC"));
        lay.setBackgroundDrawable(gdDefault);
    }

    /**
     * Unlike mysetTheme_squre, this fills the square with the same button color as its border.
     */
    public static void mysetTheme_squre_rel(Context ctx,RelativeLayout lay)
    {
        theme_pos = sp.getInt(ctx,"my_theme");
        GradientDrawable gdDefault = (GradientDrawable) ctx.getResources().getDrawable(R.drawable.back_square).mutate();
        gdDefault.setStroke(2, Color.parseColor(Button1_lay_theme.get(theme_pos)));
        gdDefault.setColor(Color.parseColor(Button1_lay_theme.get(theme_pos)));
        lay.setBackgroundDrawable(gdDefault);
    }

    /**
     * Same as mysetTheme_squre_rel, but with the round_square shape.
     */
    public static void mysetTheme_round_rel(Context ctx,RelativeLayout lay)
    {
        theme_pos = sp.getInt(ctx,"my_theme");
        GradientDrawable gdDefault = (GradientDrawable) ctx.getResources().getDrawable(R.drawable.round_square).mutate();
        gdDefault.setStroke(2, Color.parseColor(Button1_lay_theme.get(theme_pos)));
        gdDefault.setColor(Color.parseColor(Button1_lay_theme.get(theme_pos)));
        lay.setBackgroundDrawable(gdDefault);
    }

    /**
     * Round shape filled and bordered with the toolbar palette instead of the button palette.
     */
    public static void mysetTheme_round_rel_main(Context ctx,RelativeLayout lay)
    {
        theme_pos = sp.getInt(ctx,"my_theme");
        GradientDrawable gdDefault = (GradientDrawable) ctx.getResources().getDrawable(R.drawable.round_square).mutate();
        gdDefault.setStroke(2, Color.parseColor(Tool_lay_theme.get(theme_pos)));
        gdDefault.setColor(Color.parseColor(Tool_lay_theme.get(theme_pos)));
        lay.setBackgroundDrawable(gdDefault);
    }

    /**
     * Fills and borders the back_rectangle shape with the button palette.
     */
    public static void mysetTheme_Button1(Context ctx,TextView completed)
    {
        theme_pos = sp.getInt(ctx,"my_theme");
        GradientDrawable gdDefault = (GradientDrawable) ctx.getResources().getDrawable(R.drawable.back_rectangle).mutate();
        gdDefault.setStroke(2, Color.parseColor(Button1_lay_theme.get(theme_pos)));
        gdDefault.setColor(Color.parseColor(Button1_lay_theme.get(theme_pos)));
        completed.setBackgroundDrawable(gdDefault);
    }
    /**
     * Same shape as mysetTheme_Button1, but uses the toolbar palette.
     */
    public static void mysetTheme_Button2(Context ctx,TextView completed)
    {
        theme_pos = sp.getInt(ctx,"my_theme");
        GradientDrawable gdPressed = (GradientDrawable) ctx.getResources().getDrawable(R.drawable.back_rectangle).mutate();
        gdPressed.setStroke(2, Color.parseColor(Tool_lay_theme.get(theme_pos)));
        gdPressed.setColor(Color.parseColor(Tool_lay_theme.get(theme_pos)));
        completed.setBackgroundDrawable(gdPressed);
    }

    public static void mysetTheme_relative(Context ctx,RelativeLayout lay)
    {
        theme_pos = sp.getInt(ctx,"my_theme");
        GradientDrawable gdDefault = (GradientDrawable) ctx.getResources().getDrawable(R.drawable.back_rectangle).mutate();
        gdDefault.setStroke(2, Color.parseColor(Tool_lay_theme.get(theme_pos)));
        gdDefault.setColor(Color.parseColor(Tool_lay_theme.get(theme_pos)));
        lay.setBackgroundDrawable(gdDefault);
    }


    /**
     * Border takes the toolbar color and fill takes the root color, so the panel matches the
     * screen background with an accent edge.
     */
    public static void mysetTheme_setting_right_back(Context ctx,RelativeLayout setting_pop)
    {
        theme_pos = sp.getInt(ctx,"my_theme");

        GradientDrawable gdDefault = (GradientDrawable) ctx.getResources().getDrawable(R.drawable.setting_right_back).mutate();
        gdDefault.setStroke(2, Color.parseColor(Tool_lay_theme.get(theme_pos)));
        gdDefault.setColor(Color.parseColor(root_lay_theme.get(theme_pos)));
        setting_pop.setBackgroundDrawable(gdDefault);
    }

    /**
     * Same coloring as mysetTheme_setting_right_back, applied to the setting_left_back shape.
     */
    public static void mysetTheme_setting_left_back(Context ctx,RelativeLayout setting_pop)
    {
        theme_pos = sp.getInt(ctx,"my_theme");

        GradientDrawable gdDefault = (GradientDrawable) ctx.getResources().getDrawable(R.drawable.setting_left_back).mutate();
        gdDefault.setStroke(2, Color.parseColor(Tool_lay_theme.get(theme_pos)));
        gdDefault.setColor(Color.parseColor(root_lay_theme.get(theme_pos)));
        setting_pop.setBackgroundDrawable(gdDefault);
    }





}
