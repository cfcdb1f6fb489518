/*
 * Rewrites image URLs whose host UrlGenerator.isImageHost recognises, excluding ".gif" URLs, by
 * appending image-service query parameters: imageView, optional webp type, thumbnail size with
 * axis, crop rectangle, and a quality that is always added. ImageLoader2.load() calls canResolve()
 * and then resolve() on it when it is installed as the loader's uriProcessor.
 */
package app.imagepipeline;

import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import androidx.annotation.IntRange;

import app.image2.UriResolver;

import com.netease.talnolor.http.UrlGenerator;

import java.util.Locale;
import java.util.Set;

public class ImageResizeOptions implements UriResolver {

    // for thumbnail
    public int thumbWidth = -1;
    public int thumbHeight = -1;
    /**
     * Placed between width and height, so 200 by 300 with "x" becomes "thumbnail=200x300".
     */
    public String thumbMode = "x";
    public Point axisPoint;

    // for crop
    public Rect cropRect;

    /**
     * Appended to every resolved URL, as "&quality=75" by default.
     */
    public int quality = 75;
    public boolean webpEnabled = true;

    public ImageResizeOptions useYAxis() {
        return setThumbMode("y");
    }

    public ImageResizeOptions useXAxis() {
        return setThumbMode("x");
    }

    public final ImageResizeOptions setThumbMode(String thumbMode) {
        this.thumbMode = thumbMode;
        return this;
    }

    public ImageResizeOptions setThumbSize(int width, int height) {
        thumbWidth = width;
        thumbHeight = height;
        return this;
    }

    public static ImageResizeOptions ofYAxis(int width, int height) {
        return new ImageResizeOptions().setThumbSize(width, height).useYAxis();
    }

    public static ImageResizeOptions ofXAxis(int width, int height) {
        return new ImageResizeOptions().setThumbSize(width, height).useXAxis();
    }

    public static ImageResizeOptions of(int width, int height) {
        return new ImageResizeOptions().setThumbSize(width, height);
    }

    public static ImageResizeOptions create(int width, int height) {
        return of(width, height);
    }

    public ImageResizeOptions setAxis(@IntRange(from = 0, to = 10) int x,
                                      @IntRange(from = 0, to = 10) int y) {
        // The @IntRange bounds are lint hints; out-of-range values are stored unchanged.
        axisPoint = new Point(x, y);
        return this;
    }

    public final boolean isSupportedUrl(String url) {
        return UrlGenerator.isImageHost(url);
    }

    @Override
    public boolean canResolve(Uri uri) {
        // A null uri gives false; the gif test is the same suffix check as ImageLoader2.isGif.
        return uri != null
                && isSupportedUrl(uri.toString())
                && !ImageLoader2.isGif(uri.toString());
    }

    @Override
    public Uri resolve(Uri uri) {
        if (!canResolve(uri)) {
            return uri;
        }
        String url = uri.toString();
        StringBuilder sb = new StringBuilder(url);
        Set<String> params = uri.getQueryParameterNames();
        if (!params.contains("imageView")) {
            String prefix = url.contains("?") ? "|" : "?";
            sb.append(prefix).append("imageView");
        }
        if (webpEnabled) {
            sb.append("&type=webp");
        }
        if (thumbWidth > -1 && thumbHeight > -1) {
            sb.append("&thumbnail=")
                    .append(thumbWidth).append(thumbMode).append(thumbHeight);
            if (axisPoint != null) {
                sb.append("&axis=").append(axisPoint.x).append("_").append(axisPoint.y);
            }
        }
        if (cropRect != null) {
            // Locale.CHINA fixes the digit style used by %d regardless of the device locale.
            sb.append(String.format(Locale.CHINA, "&crop=%d_%d_%d_%d", cropRect.left, cropRect.top,
                    cropRect.right, cropRect.bottom));
        }
        sb.append("&quality=").append(quality);
        return Uri.parse(sb.toString());
    }
}
