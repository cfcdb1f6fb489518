/*
 * Static helpers that load a remote image into a SimpleDraweeView at a given pixel size. Each
 * method first checks the URL with UrlGenerator.isNosImage and, when it matches, replaces it with
 * a URL built from the same width, height and the fixed value 75. The resulting URL then goes to
 * an ImageLoader call that sets the corner radii and placeholder.
 */
package imageutil;

import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;

import app.util3.ResourceUtil;
import app.image.fresco.FrescoUtil;
import core.image.ImageLoader;

public class ImageHelper {

    /**
     * The corner radius is half the width, so a square size draws a circle: a 96 by 96 avatar gets
     * radius 48.
     */
    public static void loadAvatar(String avatarUrl, SimpleDraweeView img, int width, int height) {
        String url = avatarUrl;
        if (UrlGenerator.isNosImage(avatarUrl)) {
            url = UrlGenerator.buildPlaceholderUrl(avatarUrl, width, height, 75);
        }

        // Catches a missing avatar, either an empty URL or the literal text "null", and loads the
        // bundled default avatar resource instead.
        if ("null".equals(url) || TextUtils.isEmpty(url)) {
            url = FrescoUtil.getResourceUri(R.mipmap.all_default_avatar);
        }
        ImageLoader.loadWithCornerRadiusResized(img, url, width, height, width * 0.5f);
    }

    /**
     * Unlike the other helpers this one uses the XThumbnail URL builder, and it passes zero for
     * every corner radius and no placeholder drawables.
     */
    public static void loadImage(String originUrl, SimpleDraweeView img, int width, int height) {
        String url = originUrl;
        if (UrlGenerator.isNosImage(originUrl)) {
            url = UrlGenerator.buildXThumbnailUrl(originUrl, width, height, 75);
        }

        ImageLoader.loadWithPlaceholdersRaw(img, url, width, height, 0, 0, 0, 0, null, null, null);
    }

    public static void loadWatermarkImage(String originUrl, SimpleDraweeView img, int width, int height) {
        String url = originUrl;
        if (UrlGenerator.isNosImage(originUrl)) {
            url = UrlGenerator.buildPlaceholderUrl(originUrl, width, height, 75);
        }
        ImageLoader.loadWithRadiusAndPlaceholder(img, url, width, height, 0, ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));
    }

    /**
     * Corner radii go clockwise from top left, and the solid watermark drawable serves as the
     * placeholder.
     */
    public static void loadImageWithCorners(String originUrl, SimpleDraweeView img, int width, int height, float tl, float tr, float br, float bl) {
        String url = originUrl;
        if (UrlGenerator.isNosImage(originUrl)) {
            url = UrlGenerator.buildPlaceholderUrl(originUrl, width, height, 75);
        }
        ImageLoader.loadResizedWithCorners(img, url, width, height, tl, tr, br, bl, ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));
    }

    public static void loadImageWithRadius(String originUrl, SimpleDraweeView img, int width, int height, float radius) {
        String url = originUrl;
        if (UrlGenerator.isNosImage(originUrl)) {
            url = UrlGenerator.buildPlaceholderUrl(originUrl, width, height, 75);
        }
        ImageLoader.loadWithRadiusAndPlaceholder(img, url, width, height, radius, ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic));
    }

}
