package com.qiyukf.unicorn.util;

import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/**
 * The rich text (HTML) of bot and staff messages: as plain text, or shown with its links.
 */
public final class HtmlEx {

    private HtmlEx() {
    }

    private static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * The text of the HTML without its markup, trimmed.
     */
    public static String getHtmlText(String html) {
        return fromHtml(html).toString().trim();
    }

    /**
     * Shows the HTML in the view with clickable links; maxWidth and sessionId are kept for images
     * in the text, which are shown as their alternative text.
     */
    public static void displayHtmlText(TextView textView, String html, int maxWidth, String sessionId) {
        textView.setText(fromHtml(html));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
