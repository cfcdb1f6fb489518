package com.qiyukf.nim.uikit.session.emoji;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import com.qiyukf.nim.uikit.session.helper.CustomURLSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the <a href="...">text</a> tags of a message text into clickable links.
 */
public final class MoonUtil {

    private static final Pattern A_TAG = Pattern.compile("<a[^>]*?href=[\"']([^\"']*)[\"'][^>]*>(.*?)</a>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private MoonUtil() {
    }

    /**
     * The text with each a-tag replaced by its text, linked to its address (in the link colour, or
     * the given one when not null).
     */
    public static CharSequence replaceATags(Context context, String text, Integer linkColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (text == null) {
            return builder;
        }
        Matcher matcher = A_TAG.matcher(text);
        int last = 0;
        while (matcher.find()) {
            builder.append(text, last, matcher.start());
            int start = builder.length();
            builder.append(matcher.group(2));
            builder.setSpan(new CustomURLSpan(context, matcher.group(1), linkColor == null ? 0 : linkColor),
                    start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        builder.append(text, last, text.length());
        return builder;
    }

    public static void matchEmoticonAndATags(Context context, TextView textView, String text, String sessionId) {
        textView.setText(replaceATags(context, text, null));
    }
}
