package com.qiyukf.basesdk.net.http.util;

import android.net.Uri;
import android.text.TextUtils;

import com.qiyukf.basesdk.BaseSdk;
import com.qiyukf.basesdk.net.http.upload.model.NosToken;

/**
 * Addresses of stored files: where an uploaded object is fetched, and the thumbnail of an image or
 * a video (the storage server scales them when asked in the query).
 */
public final class NosUtil {

    private NosUtil() {
    }

    public static String makeUrl(NosToken token) {
        BaseSdk.Addresses addresses = BaseSdk.getAddresses();
        String host = addresses == null ? null : addresses.nosDownload;
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        return (host.startsWith("http") ? host : "https://" + host) + "/" + token.getBucket() + "/"
                + Uri.encode(token.getObjectName());
    }

    /**
     * The URL with its host replaced; a null or empty host keeps the URL as it is.
     */
    public static String replaceHost(String url, String host) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(host)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        return uri.buildUpon().encodedAuthority(host).build().toString();
    }

    private static String appendQuery(String url, String query) {
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    public static String makeImageThumbUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url) || width <= 0 || height <= 0) {
            return url;
        }
        return appendQuery(url, "imageView&thumbnail=" + width + "x" + height);
    }

    public static String makeVideoThumbUrl(String url) {
        return TextUtils.isEmpty(url) ? url : appendQuery(url, "vframe");
    }
}
