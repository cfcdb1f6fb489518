/*
 * Builds new SpannableStringBuilder copies of text with link spans, leaving the given text
 * unchanged. Email addresses are found by Linkify and their spans are redrawn without underline.
 * Web URLs are found by LinkifyUtil and wrapped in CustomURLSpan with a chosen color.
 */
package com.qiyukf.nim.uikit.session.helper;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import com.qiyukf.basesdk.utils.string.LinkifyUtil;

import java.util.List;

public class SpanUtil {

    // 未指定颜色时使用默认颜色
    private static final int DEFAULT_COLOR = 0;

    public static SpannableStringBuilder addEmailLinks(CharSequence text) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        Linkify.addLinks(spannableString, Linkify.EMAIL_ADDRESSES);

        int offset = 0;
        int length = spannableString.length();
        // The spans are taken as an array first, so removing and adding spans inside the loop does
        // not change what is iterated.
        URLSpan[] urlSpanArray = spannableString.getSpans(offset, length, URLSpan.class);
        for (URLSpan span : urlSpanArray) {
            // Start and end are read before removeSpan, because a removed span no longer reports
            // its position.
            int start = spannableString.getSpanStart(span);
            int end = spannableString.getSpanEnd(span);
            spannableString.removeSpan(span);
            // The anonymous subclass keeps the same URL and click behavior. It only clears the
            // underline after super has applied its default styling.
            URLSpan newSpan = new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(newSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    private static void addWebLinks(final Context context, SpannableStringBuilder spannableString, int linkColor) {
        List<LinkifyUtil.LinkSpec> linkSpecList = LinkifyUtil.extractWebUrls(spannableString.toString(), true);
        // With no URLs found, the text keeps no new spans and is returned as plain copied text.
        if (linkSpecList == null || linkSpecList.size() == 0) {
            return;
        }

        for (LinkifyUtil.LinkSpec span : linkSpecList) {
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the URL outside the link.
            spannableString.setSpan(new CustomURLSpan(context, span.url, linkColor), span.start, span.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static SpannableStringBuilder replaceWebLinks(final Context context, CharSequence text) {
        return replaceWebLinks(context, text, DEFAULT_COLOR);
    }

    public static SpannableStringBuilder replaceWebLinks(final Context context, CharSequence text, int color) {
        final SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        addWebLinks(context, spannableString, color);
        return spannableString;
    }
}
