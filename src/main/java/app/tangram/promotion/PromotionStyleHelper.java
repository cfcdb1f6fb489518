/*
 * Binds promotion data to views. It normalizes hex color strings and loads images into a
 * SimpleDraweeView through ImageLoader with rounded corners. It also sets a TextView's text, text
 * color and rounded background, parsing color strings and falling back to given defaults.
 */
package app.tangram.promotion;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import core.image.ImageLoader;
import home.checkin.RoundRectDrawable;

public class PromotionStyleHelper {

    public static String toColor(String color) {
        // Example: "ff0000" becomes "#ff0000"; "#ff0000", an empty string and null are returned
        // unchanged.
        return !TextUtils.isEmpty(color) && !color.startsWith("#") ? "#" + color : color;
    }

    public static void bindImage(SimpleDraweeView simpleDraweeView, String imageUrl,
                                 float radius, final BaseControllerListener imageRequestListener) {
        if (simpleDraweeView == null) return;
        // A null or empty URL gets a rounded background with color 0 in place of an image; a
        // non-empty URL clears any earlier background.
        if (TextUtils.isEmpty(imageUrl)) {
            simpleDraweeView.setBackground(new RoundRectDrawable(radius, radius, radius, radius, 0));
        } else {
            simpleDraweeView.setBackground(null);
        }
        // null stops here, but an empty string still goes on to ImageLoader.
        if (imageUrl == null) return;
        // The suffix match is case-sensitive, so only ".gif" and ".GIF" match; GIFs ignore radius
        // and get the listener, while the static path passes null in its place.
        if (imageUrl.endsWith(".gif") || imageUrl.endsWith(".GIF")) {
            ImageLoader.loadTransparent(simpleDraweeView, imageUrl, simpleDraweeView.getMeasuredWidth(), simpleDraweeView.getMeasuredHeight(), imageRequestListener);
        } else {
            // Measured sizes are 0 until the view has been laid out; bindImageWithSize covers that
            // case.
            ImageLoader.loadThumbnailWithCorners(simpleDraweeView, imageUrl, simpleDraweeView.getMeasuredWidth(), simpleDraweeView.getMeasuredHeight(), radius, radius, radius, radius, null);
        }
    }

    public static void bindImageWithSize(SimpleDraweeView simpleDraweeView, String imageUrl, float radius, final BaseControllerListener imageRequestListener, int width, int height) {
        if (simpleDraweeView == null) return;
        if (TextUtils.isEmpty(imageUrl)) {
            simpleDraweeView.setBackground(new RoundRectDrawable(radius, radius, radius, radius, 0));
        } else {
            simpleDraweeView.setBackground(null);
        }
        if (imageUrl == null) return;
        if (imageUrl.endsWith(".gif") || imageUrl.endsWith(".GIF")) {
            ImageLoader.loadTransparent(simpleDraweeView, imageUrl, simpleDraweeView.getMeasuredWidth(), simpleDraweeView.getMeasuredHeight(), imageRequestListener);
        } else {
            int w = simpleDraweeView.getMeasuredWidth();
            int h = simpleDraweeView.getMeasuredHeight();
            // not measured yet: fall back to the given size
            if ((w * h) == 0) {
                w = width;
                h = height;
            }
            ImageLoader.loadThumbnailWithCorners(simpleDraweeView, imageUrl, w, h, radius, radius, radius, radius, null);
        }
    }

    public static void bindText(TextView textView, String text, String textColor, String bgColor,
                                int defBgColor, int defTextColor,
                                int leftTop, int rightTop, int leftBottom, int rightBottom) {
        if (textView == null) return;
        textView.setText(text);
        int textColorInt = defTextColor;
        if (!TextUtils.isEmpty(textColor)) {
            try {
                // parseColor throws on unparseable input; catching it keeps the default color.
                textColorInt = Color.parseColor(toColor(textColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        textView.setTextColor(textColorInt);
        int bgColorInt = defBgColor;
        if (!TextUtils.isEmpty(bgColor)) {
            try {
                bgColorInt = Color.parseColor(toColor(bgColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The four ints set the corner radii; bgColorInt is the default unless bgColor parsed.
        textView.setBackground(new RoundRectDrawable(leftTop, rightTop, leftBottom, rightBottom, bgColorInt));
    }


}
