/*
 * Persists the floating icon's x and y offsets through StatisticPrefs under two fixed keys,
 * passing 0 as the fallback when nothing has been saved; the getters and setters share the same
 * key strings, so renaming a key means changing both sides.
 */
package floatview;

import android.content.Context;

import app.statistic.StatisticPrefs;

public class FloatIconPosition {
    public static int getPosX(Context context) {
        return StatisticPrefs.getStatisticInt(context, "float_icon_pos_x", 0);
    }

    public static int getPosY(Context context) {
        return StatisticPrefs.getStatisticInt(context, "float_icon_pos_y", 0);
    }

    public static void setPosX(Context context, int x) {
        StatisticPrefs.saveStatisticInt(context, "float_icon_pos_x", x);
    }

    public static void setPosY(Context context, int y) {
        StatisticPrefs.saveStatisticInt(context, "float_icon_pos_y", y);
    }
}
