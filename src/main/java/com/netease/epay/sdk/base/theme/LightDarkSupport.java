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

/**
 * Follows the system's dark mode in the SDK's pages.
 */
public class LightDarkSupport {
    /**
     * Views whose tag starts with this prefix are themed by setLightOrDarkMode.
     */
    public static final String EPAYSDK_PREFIX = "epaysdk_";

    public static boolean isDarkMode(Context context) {
        return context != null && (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * In dark mode, gives the tagged views of the tree a dark background and light text.
     */
    public static void setLightOrDarkMode(Context context, View view) {
        if (!isDarkMode(context) || view == null) {
            return;
        }
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith(EPAYSDK_PREFIX)) {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(Color.WHITE);
            } else {
                view.setBackgroundColor(Color.parseColor("#1C1C1E"));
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
