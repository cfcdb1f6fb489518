/*
 * Builds small coupon badges: a rounded container inflates a layout holding one TextView, and
 * static factories set its text, text size, height, corner radius and colors. The styling setters
 * act on the inner TextView rather than on the container, while the corner radius goes through
 * setRadius inherited from RadiusFrameLayout. The factories differ only in background and text
 * colors, and each two-argument factory passes true for availability.
 */
package com.netease.yanxuan.module.coupon.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.userpage.view.RadiusFrameLayout;

import app.util.ResourceUtil;

/**
 * 优惠券标签
 */
public class CommonCouponTagView extends RadiusFrameLayout {

    /**
     * Looked up from the inflated layout in the constructor; every setter dereferences it, so
     * coupon_tag_view must contain coupon_item_tag.
     */
    public TextView tagText;

    public CommonCouponTagView(Context context) {
        this(context, null);
    }

    public CommonCouponTagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCouponTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.coupon_tag_view, this);
        tagText = findViewById(R.id.coupon_item_tag);
        // Gives a 2dp radius by default; each factory below replaces it with 8dp after
        // construction.
        applyDefaultRadius();
    }

    public final void applyDefaultRadius() {
        setRadius(ResourceUtil.getDimensionPixelSize(R.dimen.size_2dp));
    }

    /**
     * Redirects the background to the inner text view instead of the container, so the factories'
     * backgrounds color the text area.
     */
    @Override
    public void setBackground(Drawable background) {
        tagText.setBackground(background);
    }

    public void setBgColor(int color) {
        tagText.setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        tagText.setTextColor(color);
    }

    public void setTextSize(float textSize) {
        // The size is taken as raw pixels, which is why the factories pass getDimensionPixelSize
        // results (9dp converted to px) rather than sp values.
        tagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTagContent(String text) {
        // Null or empty text is shown as an empty string rather than passed through.
        tagText.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    public static CommonCouponTagView createRedBadge(Context context, String text) {
        return CommonCouponTagView.createBadge(context, text, true);
    }

    public static CommonCouponTagView createGradientBadge(Context context, String text) {
        return CommonCouponTagView.createGradientBadge(context, text, true);
    }

    public static CommonCouponTagView createSolidBadge(Context context, String text) {
        return CommonCouponTagView.createSolidBadge(context, text, true);
    }

    /**
     * Solid style: available gives white text on yx_red, unavailable gives white text on gray_7f;
     * the color resource is loaded as a drawable for the background.
     */
    public static CommonCouponTagView createSolidBadge(Context context, String text, boolean isAvailable) {
        CommonCouponTagView badge = new CommonCouponTagView(context);
        badge.setTagContent(text);
        badge.setTextSize(ResourceUtil.getDimensionPixelSize(R.dimen.size_9dp));
        badge.setHeight(ResourceUtil.getDimensionPixelSize(R.dimen.size_14dp));
        badge.setRadius(ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp));
        if (isAvailable) {
            badge.setBackground(ResourceUtil.getDrawable(R.color.yx_red));
        } else {
            badge.setBackground(ResourceUtil.getDrawable(R.color.gray_7f));
        }
        badge.setTextColor(ResourceUtil.getColor(R.color.white));
        return badge;
    }

    /**
     * Light style: available gives red text on cla_ticket_tag_bg_color, unavailable falls back to
     * the same white-on-gray_7f look as the solid badge.
     */
    public static CommonCouponTagView createBadge(Context context, String text, boolean isAvailable) {
        CommonCouponTagView badge = new CommonCouponTagView(context);
        badge.setTagContent(text);
        badge.setRadius(ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp));
        badge.setTextSize(ResourceUtil.getDimensionPixelSize(R.dimen.size_9dp));
        badge.setHeight(ResourceUtil.getDimensionPixelSize(R.dimen.size_14dp));
        if (isAvailable) {
            badge.setBackground(ResourceUtil.getDrawable(R.color.cla_ticket_tag_bg_color));
            badge.setTextColor(ResourceUtil.getColor(R.color.yx_red));
        } else {
            badge.setBackground(ResourceUtil.getDrawable(R.color.gray_7f));
            badge.setTextColor(ResourceUtil.getColor(R.color.white));
        }
        return badge;
    }

    /**
     * Applies the share gradient drawable with white text, plus the same 8dp radius, 9dp text and
     * 14dp height as the other factories.
     */
    public static CommonCouponTagView createGradientBadge(Context context, String text, boolean isAvailable) {
        CommonCouponTagView badge = new CommonCouponTagView(context);
        badge.setTagContent(text);
        badge.setRadius(ResourceUtil.getDimensionPixelSize(R.dimen.size_8dp));
        badge.setTextSize(ResourceUtil.getDimensionPixelSize(R.dimen.size_9dp));
        badge.setHeight(ResourceUtil.getDimensionPixelSize(R.dimen.size_14dp));
        badge.setBackground(ResourceUtil.getDrawable(R.drawable.gradient_coupon_share));
        badge.setTextColor(ResourceUtil.getColor(R.color.white));
        return badge;
    }

    /**
     * Changes the inner text view's height rather than the container's, reusing its existing
     * LayoutParams from inflation so width and other settings are kept.
     */
    public void setHeight(int height) {
        ViewGroup.LayoutParams params = tagText.getLayoutParams();
        params.height = height;
        tagText.setLayoutParams(params);
    }
}
