package com.netease.epay.sdk.base.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Follows the system's dark mode in the SDK's pages.
 */
public class LightDarkSupport {

    /**
     * How the pages look: as the system is set, or always light or dark.
     */
    public enum Mode {
        FOLLOW_SYSTEM,
        LIGHT,
        DARK
    }

    public static Mode mode = Mode.FOLLOW_SYSTEM;
    private static final Map<String, String> lightColors = new HashMap<>();
    private static final Map<String, String> darkColors = new HashMap<>();

    /**
     * The app's colour (hex text) for a themed element key in light mode.
     */
    public static void setLightColorByKey(String key, String hexColor) {
        lightColors.put(key, hexColor);
    }

    public static void setDarkColorByKey(String key, String hexColor) {
        darkColors.put(key, hexColor);
    }

    /**
     * The app's colour for key in the current mode, else the colour resource defaultColorRes.
     */
    public static int getColor(Context context, String key, int defaultColorRes) {
        Integer color = colorByKey(context, key);
        return color != null ? color : context.getResources().getColor(defaultColorRes);
    }

    /**
     * The app's colour for key in the current mode, or null.
     */
    private static Integer colorByKey(Context context, String key) {
        String hex = (isDarkMode(context) ? darkColors : lightColors).get(key);
        try {
            return hex == null ? null : Color.parseColor(hex);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
    /**
     * Views whose tag starts with this prefix are themed by setLightOrDarkMode.
     */
    public static final String EPAYSDK_PREFIX = "epaysdk_";

    public static boolean isDarkMode(Context context) {
        if (mode == Mode.DARK) {
            return true;
        }
        if (mode == Mode.LIGHT) {
            return false;
        }
        return context != null && (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Themes the tagged views of the tree: a tag with an app colour (setLightColorByKey,
     * setDarkColorByKey) gets it, as text colour for "..._title" tags and as background else; in
     * dark mode the other tagged views get a dark background and light text.
     */
    public static void setLightOrDarkMode(Context context, View view) {
        if (view == null) {
            return;
        }
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith(EPAYSDK_PREFIX)) {
            String key = (String) tag;
            Integer color = colorByKey(context, key);
            if (color != null) {
                if (key.endsWith("_title") && view instanceof TextView) {
                    ((TextView) view).setTextColor(color);
                } else {
                    view.setBackgroundColor(color);
                }
            } else if (isDarkMode(context)) {
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(Color.WHITE);
                } else {
                    view.setBackgroundColor(Color.parseColor("#1C1C1E"));
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setLightOrDarkMode(context, group.getChildAt(i));
            }
        }
    }

    /**
     * Colours the text after the first "，" or ":" of a tip, the part that tells what to do.
     */
    public static void handleSuffixTint(View view, int color) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) view;
        CharSequence text = textView.getText();
        if (text == null) {
            return;
        }
        int start = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '，' || c == ':' || c == '：') {
                start = i + 1;
                break;
            }
        }
        if (start <= 0 || start >= text.length()) {
            return;
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
