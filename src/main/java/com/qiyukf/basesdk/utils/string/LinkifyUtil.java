package com.qiyukf.basesdk.utils.string;

import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Finds the web addresses in a text.
 */
public final class LinkifyUtil {

    public static class LinkSpec {
        public String url;
        public int start;
        public int end;
    }

    private LinkifyUtil() {
    }

    /**
     * Each web address with its place in the text; with addScheme, one without a scheme gets
     * "http://" in its url.
     */
    public static List<LinkSpec> extractWebUrls(String text, boolean addScheme) {
        List<LinkSpec> links = new ArrayList<>();
        if (text == null) {
            return links;
        }
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            LinkSpec spec = new LinkSpec();
            spec.start = matcher.start();
            spec.end = matcher.end();
            String url = matcher.group();
            String lower = url.toLowerCase(Locale.ROOT);
            if (addScheme && !lower.startsWith("http://") && !lower.startsWith("https://")
                    && !lower.startsWith("rtsp://")) {
                url = "http://" + url;
            }
            spec.url = url;
            links.add(spec);
        }
        return links;
    }
}
