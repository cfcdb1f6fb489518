/*
 * Builds image and talnolor URLs. A URL on one of the nosDomains hosts gets processing options
 * (webp type, crop, thumbnail size and mode, quality, padding) appended after an imageView marker,
 * while other URLs come back unchanged. The thumbnail helpers are thin wrappers that fix some of
 * buildImageUrl's arguments. buildTalnolorUri assembles a talnolor URI from a host, an optional
 * path and non-null params, and isNosImage and isMediaImage classify a URL against the two domain
 * lists.
 */
package com.netease.yanxuan.http;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.ColorInt;

import com.netease.yanxuan.R;

import app.util3.DeviceUtil;
import app.util3.LogUtil2;
import app.image.fresco.FrescoUtil;
import app.prefs.accessors.UserSession2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UrlGenerator {
    /**
     * Hosts whose images get the appended imageView options.
     */
    public static final List<String> nosDomains = new ArrayList<String>() {
        {
            add("images.cdn.example");
            add("images.storage.example");
            add("goods.cdn.example");
            add("assets.cdn.example");
            add("coins.cdn.example");
            add("coins.cloud.example");
        }
    };

    public static final List<String> mediaDomains = new ArrayList<String>() {
        {
            add("video.cdn.example");
        }
    };

    /**
     * Drops everything from the first '?' on, so "a.jpg?w=1" gives "a.jpg". A '?' at index 0 or no
     * '?' leaves the text unchanged, and null is returned as is.
     */
    public static String stripQuery(String imageUrl) {
        if (imageUrl == null) {
            return imageUrl;
        }
        int pos = imageUrl.indexOf("?");
        return pos > 0 ? imageUrl.substring(0, pos) : imageUrl;
    }

    /**
     * Always requests webp at quality 100 and puts crop before thumbnail. For a URL with no query,
     * crop 10,20,300,300 and thumbnail 150x150 append
     * "?imageView&type=webp&crop=10_20_300_300&thumbnail=150x150&quality=100". On an exception the
     * error is reported and the text built so far is returned.
     */
    public static String buildCropUrl(String imageUrl, int realLeft, int realTop, int realWidth, int realHeight, int thumbnailWidth, int thumbnailHeight) {
        if (!isNosImage(imageUrl)) {
            return imageUrl;
        }
        StringBuilder builder = new StringBuilder(imageUrl);
        try {
            String testUrl = imageUrl;
            // With a marker already present, options follow it directly; otherwise the marker
            // opens a query with '?', or is joined with '|' when a query already exists.
            if (!testUrl.contains("imageView")) {
                if (testUrl.contains("?")) {
                    builder.append("|imageView");
                } else {
                    builder.append("?imageView");
                }
            }
            // webp
            builder.append("&type=webp");
            // 裁剪
            builder.append(String.format(Locale.CHINA,"&crop=%d_%d_%d_%d", realLeft, realTop, realWidth, realHeight));
            // 缩略图
            builder.append(String.format(Locale.CHINA,"&thumbnail=%dx%d", thumbnailWidth, thumbnailHeight));
            // 质量
            builder.append(String.format(Locale.CHINA,"&quality=%d", 100));
        } catch (Throwable throwable) {
            LogUtil2.reportException(throwable);
        }
        return builder.toString();
    }

    /**
     * Same as buildThumbnailUrl with isWebP true; both use mode "y", whereas the X variants use
     * "x".
     */
    public static String buildYThumbnailUrl(String imageUrl, int width, int height, int quality) {
        return buildImageUrl(imageUrl, true, width, height, quality, "y", -1, -1, 0);
    }

    public static String buildThumbnailUrl(String imageUrl, int width, int height, int quality, boolean isWebP) {
        return buildImageUrl(imageUrl, isWebP, width, height, quality, "y", -1, -1, 0);
    }

    /**
     * Width 300 appends "&type=webp&thumbnail=300x0&quality=100", since only width and height both
     * being 0 skip processing.
     */
    public static String buildFixedWidthUrl(String imageUrl, int width) {
        return buildXThumbnailUrl(imageUrl, width, 0, 100);
    }

    public static String buildThumbnailUrlQ75(String imageUrl, int width, int height) {
        return buildXThumbnailUrl(imageUrl, width, height, 75);
    }

    public static String buildXThumbnailUrl(String imageUrl, int width, int height, int quality) {
        return buildThumbnailUrlWithMode(imageUrl, width, height, quality, "x");
    }

    public static String buildThumbnailUrlWithMode(String imageUrl, int width, int height, int quality, String mode) {
        return buildImageUrl(imageUrl, true, width, height, quality, mode, -1, -1, 0);
    }

    public static String buildImageUrl(String imageUrl, boolean isWebP, int width, int height, int quality, String mode, int padWidth, int padHeight, @ColorInt int padColor) {
        // 不是NOS的图片，则不处理，返回原图；如果宽高都等于0，不处理，返回原图
        if (!isNosImage(imageUrl) || width == 0 && height == 0) {
            return imageUrl;
        }
        try {
            StringBuilder stringBuilder = new StringBuilder(128);
            stringBuilder.append(imageUrl);
            // Same marker rule as in buildCropUrl.
            if (!imageUrl.contains("imageView")) {
                if (imageUrl.contains("?")) {
                    stringBuilder.append("|imageView");
                } else {
                    stringBuilder.append("?imageView");
                }
            }
            if (isWebP) {
                stringBuilder.append("&type=webp");
            }
            // Either dimension at -1 omits the thumbnail option, while quality is still appended.
            if (width > -1 && height > -1) {
                stringBuilder
                        .append("&thumbnail=")
                        .append(width)
                        .append(mode)
                        .append(height);
            }
            stringBuilder.append("&quality=").append(quality);

            if (padWidth > -1 && padHeight > -1) {
                // An ARGB int such as 0xFFFF0000 gives "ffff0000". Text longer than six digits
                // keeps its last six with a '#' in front ("#ff0000"), while shorter text is used
                // unchanged.
                String color = Integer.toHexString(padColor);
                if (color.length() > 6) {
                    color = "#" + color.substring(color.length() - 6);
                }
                // The colour text goes into the URL Base64-encoded, with no line break.
                String colorCode = Base64.encodeToString(color.getBytes(), Base64.NO_WRAP);
                stringBuilder.append("&pad=").append(padWidth).append("_").append(padHeight).append("_").append(colorCode);
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            LogUtil2.reportException(e);
        }
        return imageUrl;
    }

    /**
     * 修改图片URL，以减少app的流量
     * <p>
     * 策略: 1. 若非wifi, 开启省流量模式, 图片有本机缓存, 则优先展示本机缓存图
     * 2. 若非wifi, 开启省流量模式, 图片无本机缓存, 则展示占位图
     * 3. 其他情况一律展示缩略图
     *
     * @param imageUrl 目标图片url
     * @return 占位图的URI或缩略图URL
     */
    @Deprecated
    public static String buildPlaceholderUrl(String imageUrl, int width, int height, int quality) {
        boolean shouldUsePlaceHolder = !DeviceUtil.isWifiConnected() && UserSession2.isDisabled() && !FrescoUtil.isCachedUrl(imageUrl);
        if (shouldUsePlaceHolder) {
            return FrescoUtil.getResourceUri(R.drawable.yx_shape_img_placeholder);
        } else {
            return buildXThumbnailUrl(imageUrl, width, height, quality);
        }
    }


    public static String buildTalnolorUri(String host, String path, Map<String, String> params) {
        Uri.Builder b = new Uri.Builder();
        b.scheme("talnolor")
                .authority(host);
        if (path != null && path.length() > 0) {
            b.path(path);
        }
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    b.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return b.build().toString();
    }

    public static String buildTalnolorUriNoPath(String host, Map<String, String> params) {
        return buildTalnolorUri(host, null, params);
    }

    /**
     * {@link #buildImageUrl(String, boolean, int, int, int, String, int, int, int)}的封装，NOS图片会先去掉查询参数
     *
     * @return 返回nos-webp图片url
     * @deprecated 尽量不要再去使用这个方法, 使用{@link #buildImageUrl(String, boolean, int, int, int, String, int, int, int)}
     */
    @Deprecated
    public static String buildLegacyImageUrl(String imageUrl, int thumbWidth, int height, int quality) {
        // For these images any existing query, including earlier imageView options, is removed
        // before fresh x-mode options are appended.
        return buildImageUrl(isNosImage(imageUrl) ? stripQuery(imageUrl) : imageUrl, true, thumbWidth, height, quality, "x", -1, -1, 0);
    }

    /**
     * A plain substring test, so a listed domain anywhere in the URL, its query included, counts.
     * Null or empty gives false.
     */
    public static boolean isNosImage(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return false;
        }
        for (String domain : nosDomains) {
            if (imageUrl.contains(domain)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same substring rule as isNosImage, applied to mediaDomains.
     */
    public static boolean isMediaImage(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return false;
        }
        for (String domain : mediaDomains) {
            if (imageUrl.contains(domain)) {
                return true;
            }
        }
        return false;
    }
}
