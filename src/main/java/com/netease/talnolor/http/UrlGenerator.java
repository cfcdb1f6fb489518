/*
 * Builds image-service URLs that ask the image host for resized, cropped, padded, WebP or
 * recompressed variants by appending imageView options to the URL. The URL builders first check
 * isImageHost, and a URL containing none of the imageHosts entries comes back unchanged. Most
 * helpers are thin wrappers around buildUrl that fix some of its arguments, such as the scale
 * letter "x" or "y", whether WebP is requested, or -1 to leave out the thumbnail size or padding.
 * cropThumbnailUrl assembles its own crop string instead.
 */
package com.netease.talnolor.http;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UrlGenerator {

    public static final List<String> imageHosts = new ArrayList<String>() {{
        add("img.cdn.example");
        add("img.storage.example");
        add("goods.cdn.example");
        add("assets.cdn.example");

        add("promo.cdn.example");
        add("promo.storage.example");

        add("forum.cdn.example");
    }};

    public static final List<String> mediaHosts = new ArrayList<String>() {{
        add("video.cdn.example");
    }};

    private static final String PAD_SEPARATOR = "_";
    private static final String PAD_COLOR_PREFIX = "#";

    /**
     * 去掉URL上参数
     */
    public static String stripQuery(String url) {
        if (url == null) {
            return null;
        }

        int indexOf = url.indexOf("?");
        // Only a "?" after index 0 is cut; for example, "a.jpg?v=1" becomes "a.jpg", while "?v=1"
        // is returned whole.
        return indexOf > 0 ? url.substring(0, indexOf) : url;
    }

    /**
     * @description get a cut thumbnails url
     * @param url        useful url
     * @param startX     start X
     * @param startY     start Y
     * @param width      cut Width
     * @param height     cut Height
     * @param toWidth    to Width
     * @param toHeight   to Height
     * @return sigle Url
     */
    public static String cropThumbnailUrl(String url, int startX, int startY, int width, int height, int toWidth, int toHeight){
        if(!isImageHost(url)){
            return url;
        }

        String format;
        StringBuilder sb = new StringBuilder(url);
        try {
            if(!url.contains("imageView")) {
                // A URL that already has a query joins the option block with "|"; a URL that
                // already has imageView gets its options appended to the existing block.
                sb.append(url.contains("?") ? "|imageView" : "?imageView");
            }
            sb.append("&type=webp");

            // Example: img.cdn.example/a.jpg with crop 10,20,300,200 and target 150x100 becomes
            // img.cdn.example/a.jpg?imageView&type=webp&crop=10_20_300_200&thumbnail=150x100&quality=100.
            format = String.format(Locale.CHINA, "&crop=%d_%d_%d_%d", startX, startY, width, height);
            sb.append(format);

            format = String.format(Locale.CHINA, "&thumbnail=%dx%d", toWidth, toHeight);
            sb.append(format);

            format = String.format(Locale.CHINA, "&quality=%d", 100);
            sb.append(format);
        } catch (Throwable throwable) {

        }
        return sb.toString();
    }

    /**
     * 使用y模式生成webp缩略图URL
     *
     * @param width    宽
     * @param height   高
     * @param quality  图片质量
     */
    public static String cropUrl(String sourceUrl, int width, int height, int quality) {
        // The "y" scale letter, with WebP always on; -1 for x and y leaves out padding.
        return buildUrl(sourceUrl, true, width, height, quality, "y", -1, -1, 0);
    }

    public static String buildYThumbnailUrl(String sourceUrl, int width, int height, int quality) {
        return cropUrl(sourceUrl, width, height, quality);
    }

    /**
     * 图片缩略图裁剪
     *
     * @param width              宽
     * @param height             高
     * @param quality            图片质量
     * @param useWebpFromCaller  是否使用webp图片
     */
    public static String thumbnailUrl(String sourceUrl, int width, int height, int quality, boolean useWebpFromCaller) {
        return buildUrl(sourceUrl, useWebpFromCaller, width, height, quality, "y", -1, -1, 0);
    }

    /**
     * 使用x模式生成缩略图URL
     *
     * @param width              宽
     * @param height             高
     * @param quality            图片质量
     */
    public static String thumbnailUrlX(String sourceUrl, int width, int height, int quality) {
        return buildUrlWithMode(sourceUrl, width, height, quality, "x");
    }

    public static String buildXThumbnailUrl(String sourceUrl, int width, int height, int quality) {
        return thumbnailUrlX(sourceUrl, width, height, quality);
    }

    /**
     * 图片缩略图裁剪，有面板留白
     *
     * @param width              宽
     * @param height             高
     * @param quality            图片质量
     * @param bgColor            留白颜色
     */
    public static String paddedThumbnailUrl(String sourceUrl, int width, int height, int quality, @ColorInt int bgColor) {
        // Padding starts at offset 0_0 and uses bgColor as the fill.
        return buildUrl(sourceUrl, true, width, height, quality, "y", 0, 0, bgColor);
    }

    /**
     * 只设置图片质量，不改变尺寸
     */
    public static String qualityUrl(String sourceUrl, int fromCallerQualityParam) {
        // Passing -1 for both sizes drops the thumbnail option, so only WebP and quality are
        // appended.
        return thumbnailUrlX(sourceUrl, -1, -1, fromCallerQualityParam);
    }

    public static String defaultQualityUrl(String url, int width, int height) {
        return thumbnailUrlX(url, width, height, 75);
    }

    public static String buildThumbnailUrlQ75(String url, int width, int height) {
        return defaultQualityUrl(url, width, height);
    }

    /**
     * 通用url生成方法
     */
    public static String buildUrl(String sourceUrl, boolean useWebp, int width, int height, int quality, String scaleChar, int x, int y, @ColorInt int bgColor) {
        if (!isImageHost(sourceUrl)) {
            return sourceUrl;
        }

        // Only both being 0 returns early; width 0 with height 100 still appends
        // "&thumbnail=0y100" in y mode.
        if (width == 0 && height == 0) { // 宽高都为0
            return sourceUrl;
        }

        try {
            StringBuilder sb = new StringBuilder(128);
            sb.append(sourceUrl);
            if (!sourceUrl.contains("imageView")) {
                sb.append(sourceUrl.contains("?") ? "|imageView" : "?imageView");
            }

            if (useWebp) {
                sb.append("&type=webp");
            }

            // A -1 in either dimension leaves out the thumbnail while quality is still added. For
            // example, ("img.cdn.example/a.jpg?v=1", true, 200, 100, 80, "x") gives
            // "img.cdn.example/a.jpg?v=1|imageView&type=webp&thumbnail=200x100&quality=80".
            if (width > -1 && height > -1) {
                sb.append("&thumbnail=").append(width).append(scaleChar).append(height);
            }

            sb.append("&quality=").append(quality);

            if (x > -1 && y > -1) {
                int index;
                String color = Integer.toHexString(bgColor);
                // Eight hex digits lose the alpha byte and gain "#"; 0xFFFFFFFF becomes "#ffffff".
                // A shorter string such as "ff00" from 0x00FF00 is kept as it is, without "#".
                if ((index = color.length()) > 6) {
                    color = PAD_COLOR_PREFIX + color.substring(index - 6, index);
                }

                // Base64.NO_WRAP keeps the output free of line breaks. For example, "#ffffff" becomes
                // "I2ZmZmZmZg==".
                color = Base64.encodeToString(color.getBytes(), Base64.NO_WRAP);
                // Appends "&pad=x_y_<base64 color>", for example "&pad=0_0_" followed by the
                // encoded color.
                sb.append("&pad=").append(x).append(PAD_SEPARATOR).append(y).append(PAD_SEPARATOR).append(color);
            }

            return sb.toString();
        } catch (Exception e) {
            // Any exception while building gives back the source URL unchanged.
            return sourceUrl;
        }
    }

    @Deprecated
    public static String legacyUrl(String originalUrl, int width, int height, int fromCallerQualityParam) {
        if (isImageHost(originalUrl)) {
            // Stripping the query first removes any earlier imageView options from an image URL,
            // so the x-mode options are rebuilt from scratch.
            originalUrl = stripQuery(originalUrl);
        }

        return buildUrl(originalUrl, true, width, height, fromCallerQualityParam, "x", -1, -1, 0);
    }

    @Deprecated
    public static String legacyThumbnailUrl(String url, int width, int height, int fromCallerQualityParam) {
        return thumbnailUrlX(url, width, height, fromCallerQualityParam);
    }

    public static boolean isImageHost(final String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        for (String image_host : imageHosts) {
            // This is a substring test, so a listed host found anywhere in the URL, path or query
            // included, counts as a match.
            if (url.contains(image_host)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNosImage(final String url) {
        return isImageHost(url);
    }

    public static String buildUrlWithMode(String sourceUrl, int width, int height, int fromCallerQualityParam, String scaleChar) {
        return buildUrl(sourceUrl, true, width, height, fromCallerQualityParam, scaleChar, -1, -1, 0);
    }
}
