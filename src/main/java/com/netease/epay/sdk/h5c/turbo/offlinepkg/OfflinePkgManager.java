package com.netease.epay.sdk.h5c.turbo.offlinepkg;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * The H5C pages' offline store: files kept under the app's files dir ("epay_h5c_offline/host/path",
 * "index.html" for a bare path) answer the WebView's requests for the same url without the
 * network. H5CWebResourcePreload fills it from the route table's pages; an empty store intercepts
 * nothing.
 */
public class OfflinePkgManager {
    public static final String DIR_NAME = "epay_h5c_offline";

    private volatile File root;

    public void init(Context context) {
        if (context != null) {
            root = getRoot(context);
        }
    }

    public static File getRoot(Context context) {
        return new File(context.getApplicationContext().getFilesDir(), DIR_NAME);
    }

    /**
     * The store's file for url (which need not exist), or null when url has no host.
     */
    public static File fileFor(File root, String url) {
        if (root == null || TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        String path = uri.getPath();
        if (TextUtils.isEmpty(path) || path.endsWith("/")) {
            path = (path == null ? "/" : path) + "index.html";
        }
        File file = new File(new File(root, host), path);
        // Stays inside the store, whatever the path says.
        try {
            if (!file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /**
     * The stored file for url as a response, or null to let the WebView load it.
     */
    public WebResourceResponse interceptRequest(String url, String extension) {
        File file = fileFor(root, url);
        if (file == null || !file.isFile()) {
            return null;
        }
        String mime = null;
        if (!TextUtils.isEmpty(extension)) {
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        if (mime == null) {
            mime = file.getName().endsWith(".html") ? "text/html" : "application/octet-stream";
        }
        try {
            return new WebResourceResponse(mime, "UTF-8", new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }

    public void destroy() {
        root = null;
    }
}
