package com.netease.share.platforms.wxapi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Kept as its own subclass so the manifest can register it as a provider separate from any other
 * FileProvider.
 */
public class WXShareFileProvider extends FileProvider {
    /**
     * The authority the manifest gives this provider.
     */
    public static final String AUTHORITY = "com.netease.yanxuan.share.fileprovider";

    /**
     * A content uri of the file that the given package (WeChat, on Android 11 and later) is allowed
     * to read.
     */
    public static String buildShareUri(Context context, File file, String packageName) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }
}
