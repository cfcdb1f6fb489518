/*
 * Style helpers for Tangram cells: they build RoundRectDrawable backgrounds from dp padding
 * arrays, set text with a parsed color, and load images through ImageRequestBuilder2, sized to the
 * view once it has been measured.
 */
package app.tangram.support;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qiyukf.unicorn.R;
import com.tmall.wireless.tangram.dataparser.concrete.Style;

import app.home.widget.RoundRectDrawable;
import app.util.ColorUtils;
import app.util.ResourceUtil;
import ui.image.ImageRequestBuilder2;

/**
 * tangram style
 */
public class TangramStyles {
    //一些尺寸常量
    public static final int size5dp = ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp);
    /**
     * Both sizes are resolved to pixels once, when the class loads.
     */
    public static final int categoryTagPadding = ResourceUtil.getDimensionPixelSize2(com.netease.talnolor.R.dimen.category_goods_tag_padding_left_right);
    //按边距创建背景
    public static RoundRectDrawable createPaddingStyle(int[] pedding, @ColorInt int colorInt) {
        // pedding needs at least four entries in dp, passed in the order 0, 1, 3, 2. For example,
        // {4, 8, 12, 16} sends the pixel values of 4, 8, 16 and 12 dp.
        return new RoundRectDrawable(Style.dp2px(pedding[0]), Style.dp2px(pedding[1]),
                Style.dp2px(pedding[3]), Style.dp2px(pedding[2]), colorInt);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static RoundRectDrawable createPaddingStyleWithColor(int[] pedding, String color) {
        // An empty or null color uses the constructor without a color. Any other string goes
        // through Color.parseColor, which throws IllegalArgumentException when the string cannot
        // be parsed.
        if (TextUtils.isEmpty(color)) {
            return new RoundRectDrawable(Style.dp2px(pedding[0]), Style.dp2px(pedding[1]),
                    Style.dp2px(pedding[3]), Style.dp2px(pedding[2]));
        } else {
            return new RoundRectDrawable(Style.dp2px(pedding[0]), Style.dp2px(pedding[1]),
                    Style.dp2px(pedding[3]), Style.dp2px(pedding[2]), Color.parseColor(color));
        }
    }

    public static void setTextAndColor(TextView textView, String text, String color, int defaultColor) {
        textView.setText(text);
        textView.setTextColor(ColorUtils.parseColor(color, defaultColor));
    }

    public static class ImageLoader2 {
        public static void loadImage(SimpleDraweeView imageView, String image, int width, int height, ScalingUtils.ScaleType scaleType) {
            // The product is positive only when both measured sizes are non-zero. A measured view,
            // such as one of 300x200 px, then overrides the requested width and height; an
            // unmeasured view keeps them.
            if ((imageView.getMeasuredHeight() * imageView.getMeasuredWidth()) > 0) {
                width = imageView.getMeasuredWidth();
                height = imageView.getMeasuredHeight();
            }

            (new ImageRequestBuilder2()).setUrl(image).setPlaceholderColor(-1).setFailureRes(com.netease.talnolor.R.drawable.bg_gray_f4_img).setPlaceholderRes(com.netease.talnolor.R.drawable.bg_gray_f4_img).setWidth(width).setHeight(height).setFadeDuration(0).setScaleType(scaleType).into(imageView);
        }

        public static void loadImageWithDefaultSize(SimpleDraweeView imageView, String image) {
            // Falls back to a 66dp square and passes a null scale type.
            loadImage(imageView, image, Style.dp2px(66.0D), Style.dp2px(66.0D), null);
        }
    }
}
