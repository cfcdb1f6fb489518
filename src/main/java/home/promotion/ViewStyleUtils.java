/*
 * Static helpers that style home promotion views from server-supplied strings. One normalizes
 * color strings, two load a rounded background image into a Fresco SimpleDraweeView, and one sets
 * a TextView's text, text color and rounded background color, falling back to given defaults.
 */
package home.promotion;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import app.home.widget.RoundRectDrawable;
import ui.image.ImageLoadHelper;

public class ViewStyleUtils {


    public static String withHashPrefix(String color) {
        // Null or empty input, and strings already starting with "#", come back unchanged.
        // "ff3300" becomes "#ff3300", ready for Color.parseColor.
        return TextUtils.isEmpty(color) || color.startsWith("#") ? color : "#" + color;
    }

    public static void loadBackgroundImage(SimpleDraweeView simpleDraweeView, String bgUrl, float cornerRadius, BaseControllerListener listener) {
        if (simpleDraweeView == null) {
            return;
        }
        // With no URL, a rounded drawable with color 0, which is fully transparent, becomes the
        // background. Otherwise the background is cleared so only the loaded image shows.
        if (TextUtils.isEmpty(bgUrl)) {
            simpleDraweeView.setBackground(new RoundRectDrawable(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0));
        } else {
            simpleDraweeView.setBackground(null);
        }
        // Only URLs ending in ".gif" or ".GIF" take this path, and only this path receives
        // listener; the other path passes null. A null bgUrl goes to the rounded loader.
        if (bgUrl != null && (bgUrl.endsWith(".gif") || bgUrl.endsWith(".GIF"))) {
            // Measured sizes are 0 until the view has been laid out.
            ImageLoadHelper.loadTransparentWithListener(simpleDraweeView, bgUrl, simpleDraweeView.getMeasuredWidth(), simpleDraweeView.getMeasuredHeight(), listener);
        } else {
            ImageLoadHelper.loadRoundedWithPlaceholder(simpleDraweeView, bgUrl, simpleDraweeView.getMeasuredWidth(), simpleDraweeView.getMeasuredHeight(), cornerRadius, cornerRadius, cornerRadius, cornerRadius, null);
        }
    }

    public static void loadBackgroundImageSized(SimpleDraweeView simpleDraweeView, String bgUrl, float cornerRadius, BaseControllerListener listener, int cellWidth, int cellHeight) {
        if (simpleDraweeView == null) {
            return;
        }
        if (TextUtils.isEmpty(bgUrl)) {
            simpleDraweeView.setBackground(new RoundRectDrawable(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0));
        } else {
            simpleDraweeView.setBackground(null);
        }
        if (bgUrl != null && (bgUrl.endsWith(".gif") || bgUrl.endsWith(".GIF"))) {
            ImageLoadHelper.loadTransparentWithListener(simpleDraweeView, bgUrl, simpleDraweeView.getMeasuredWidth(), simpleDraweeView.getMeasuredHeight(), listener);
        } else {
            int width = simpleDraweeView.getMeasuredWidth();
            int height = simpleDraweeView.getMeasuredHeight();
            // The product is zero when either measured side is zero, so an unmeasured view such as
            // 0x200 falls back to cellWidth x cellHeight. Only the non-GIF path has this fallback.
            if (simpleDraweeView.getMeasuredWidth() * simpleDraweeView.getMeasuredHeight() == 0) {
                width = cellWidth;
                height = cellHeight;
            }
            ImageLoadHelper.loadRoundedWithPlaceholder(simpleDraweeView, bgUrl, width, height, cornerRadius, cornerRadius, cornerRadius, cornerRadius, null);
        }
    }

    public static void bindTextStyle(TextView textView, String text, String textColor, String bgColor,
                                      int defGgColorInt, int defTextColorInt,
                                      int radiusTopLeft, int radiusTopRight, int radiusBottomLeft, int radiusBottomRight) {
        if (textView == null) {
            return;
        }
        textView.setText(text);
        int textColorInt = defTextColorInt;
        if (!TextUtils.isEmpty(textColor)) {
            try {
                // An unparsable color makes parseColor throw. The stack trace is printed and the
                // default color is kept.
                textColorInt = Color.parseColor(ViewStyleUtils.withHashPrefix(textColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        textView.setTextColor(textColorInt);

        int bgColorInt = defGgColorInt;
        if (!TextUtils.isEmpty(bgColor)) {
            try {
                bgColorInt = Color.parseColor(ViewStyleUtils.withHashPrefix(bgColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The background is replaced on every call, even when bgColor is empty, in which case
        // defGgColorInt is used.
        RoundRectDrawable drawable = new RoundRectDrawable(radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight, bgColorInt);
        textView.setBackground(drawable);
    }

}
