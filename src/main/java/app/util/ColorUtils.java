package app.util;

import android.graphics.Color;
import android.text.TextUtils;

import app.setting.PrefsUtils;

public class ColorUtils {

    /**
     * Background colours and urls are kept in two separate preference files, each keyed by the
     * caller's key.
     */
    private static final String SHARED_PREFERENCE_FILE_NAME_BG_COLOR = "wb_bgcolor_sp";
    private static final String SHARED_PREFERENCE_FILE_NAME_URL = "web_url_sp";

    /**
     * Read saved web url
     * @param key url spKey
     * @return url
     */
    public static String getString(String key, String defUrl) {
        return PrefsUtils.getStringRaw(SHARED_PREFERENCE_FILE_NAME_URL, key, defUrl);
    }

    /**
     * Read saved web background color
     * @param key background spKey
     * @param defColor default background color
     * @return saved background color
     */
    public static int getColor(String key, int defColor) {
        return PrefsUtils.getIntRaw(SHARED_PREFERENCE_FILE_NAME_BG_COLOR, key, defColor);
    }

    /**
     * Parse color string
     * @param color color str
     * @param defColor default color when fail to parse
     * @return parsed color
     */
    public static int parseColor(String color, int defColor) {
        if (TextUtils.isEmpty(color)) {
            return defColor;
        }
        try {
            // A missing "#" is added, so "ff0000" and "#ff0000" parse alike; any parse failure
            // returns defColor.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (Throwable e) {
            return defColor;
        }
    }

    public static void cache(String key, String url) {
        PrefsUtils.putStringRaw(SHARED_PREFERENCE_FILE_NAME_URL, key, url);
    }

    public static void saveColor(String key, int color) {
        PrefsUtils.putIntRaw(SHARED_PREFERENCE_FILE_NAME_BG_COLOR, key, color);
    }

    public static int parseColorOrDefault(String color) {
        return parseColor(color, 0xFFDD1A21);
    }

    public static int parseColor(String color) {
        return parseColorOrDefault(color);
    }

    public static int parseColorOrDefault(String color, int defColor) {
        return parseColor(color, defColor);
    }

    public static int colorOrDefault(String color, int defColor) {
        return parseColor(color, defColor);
    }

    public static int getColorOrDefault(String color, int defColor) {
        return parseColor(color, defColor);
    }

    public static int getColor(int colorResId) {
        return ResourceUtil.getColor(colorResId);
    }

    public static int toArgb(float alpha, int red, int green, int blue) {
        // Alpha is scaled from 0..1 to 0..255 and truncated, e.g. 0.5 gives 127; channels are
        // added unmasked, so each must stay within 0..255.
        return (((int) (alpha * 255.0f)) << 24) + (red << 16) + (green << 8) + blue;
    }
}
