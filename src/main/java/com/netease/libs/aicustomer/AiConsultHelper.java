/*
 * Each nested class is a thin adapter that forwards to an app or library utility and keeps no
 * state of its own. Their constructors are private, so the static fields at the end hold the only
 * instances, and screens reach the helpers through those fields. JSON and UrlBuilder's static
 * methods need no instance.
 */
package com.netease.libs.aicustomer;

import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.talnolor.http.UrlGenerator;

import java.util.Map;

import app.account.UserSession;
import app.loading.LoadingDialog;
import app.util3.ResourceUtil;
import core.image.ImageLoader;

/**
 * What the AI customer-service screens take from the app: its resources, images, links, JSON,
 * progress dialog, screen size and the user's avatar.
 */
public final class AiConsultHelper {

    /**
     * A holder of nested types and fields only; it is never instantiated.
     */
    private AiConsultHelper() {
    }

    /**
     * The app's resources.
     */
    public static final class ResHelper {

        private ResHelper() {
        }

        public String getString(int resId) {
            return ResourceUtil.getString(resId);
        }

        public int getDimensionPixelSize(int resId) {
            return ResourceUtil.getDimensionPixelSize(resId);
        }

        /**
         * Same result as getDimensionPixelSize; both names lead to ResourceUtil.
         */
        public int dimenPx(int resId) {
            return ResourceUtil.getDimensionPixelSize(resId);
        }
    }

    /**
     * Pictures through the app's image pipeline.
     */
    public static final class Images {

        private Images() {
        }

        public void loadImage(SimpleDraweeView view, String url, int width, int height) {
            ImageLoader.loadImage(view, url, width, height);
        }

        /**
         * With a corner radius the picture is drawn with round corners.
         */
        public void loadImage(SimpleDraweeView view, String url, int width, int height, Float cornerRadius,
                              ControllerListener listener) {
            // The null check must come first, because comparing the Float with 0f unboxes it and a
            // null would throw. E.g. null or 0f loads at width by height, while 8f goes to
            // loadWithCorners.
            if (cornerRadius == null || cornerRadius == 0f) {
                ImageLoader.loadImage(view, url, width, height);
            } else {
                ImageLoader.loadWithCorners(view, url, cornerRadius);
            }
        }

        public void displayImage(SimpleDraweeView view, String url) {
            ImageLoader.loadUri(view, url);
        }
    }

    /**
     * The app's own links ("talnolor://host?...") and sized picture addresses.
     */
    public static final class UrlBuilder {

        private UrlBuilder() {
        }

        public static String buildUrl(String host, Map<String, String> params) {
            Uri.Builder builder = new Uri.Builder().scheme("talnolor").authority(host);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getValue() != null) {
                        builder.appendQueryParameter(entry.getKey(), entry.getValue());
                    }
                }
            }
            return builder.build().toString();
        }

        public static String buildImageUrl(String url, int width, int height, int quality) {
            return UrlGenerator.thumbnailUrl(url, width, height, quality, true);
        }

        /**
         * Instance form of buildUrl, for callers that hold the urlBuilder field.
         */
        public String build(String host, Map<String, String> params) {
            return buildUrl(host, params);
        }
    }

    public static final class JSON {

        private JSON() {
        }

        public static String toJSONString(Object object, boolean prettyFormat) {
            return com.alibaba.fastjson.JSON.toJSONString(object, prettyFormat);
        }
    }

    public static final class ProgressDialogs {

        private ProgressDialogs() {
        }

        /**
         * A loading dialog over the screen the view is on.
         */
        public LoadingDialog create(View anchor) {
            // The dialog is built on the anchor view's context, so it shows over the screen that
            // holds the view.
            return new LoadingDialog(anchor.getContext());
        }
    }

    public static final class Screen {

        private Screen() {
        }

        public int screenWidth() {
            // Resources.getSystem() reports the whole display, not the size of a window or
            // activity.
            return Resources.getSystem().getDisplayMetrics().widthPixels;
        }

        public int getScreenWidth() {
            return screenWidth();
        }
    }

    public static final class User {

        private User() {
        }

        public String getAvatarUrl() {
            // UserSession is read again on each call; nothing is kept here.
            return UserSession.getAvatar();
        }
    }

    /**
     * resourceProvider and uiHelper are the same object as resHelper, and screenInfoProvider is
     * deviceInfo, so each of these names reaches one shared instance.
     */
    public static final ResHelper resHelper = new ResHelper();
    public static final ResHelper resourceProvider = resHelper;
    public static final ResHelper uiHelper = resHelper;
    public static final Images imageLoader = new Images();
    public static final UrlBuilder urlBuilder = new UrlBuilder();
    public static final ProgressDialogs progressDialogs = new ProgressDialogs();
    public static final Screen deviceInfo = new Screen();
    public static final Screen screenInfoProvider = deviceInfo;
    public static final User userHelper = new User();
}
