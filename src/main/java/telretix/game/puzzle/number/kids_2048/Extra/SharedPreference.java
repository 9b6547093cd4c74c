package telretix.game.puzzle.number.kids_2048.Extra;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, in one private preferences file. An unset string reads "" and an
 * unset int reads 0.
 */
public class SharedPreference {

    private static final String PREFS_NAME = "kids_2048";

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }
}
