/*
 * Model of a discount with its name, description, link and icon, marked @Keep so code shrinking
 * does not remove it.
 */
package com.netease.talnolor.httptask.coupon;

import androidx.annotation.Keep;

@Keep
public class FormulaDiscount {
    public String name; // 优惠名称
    public String desc; // 优惠描述
    public String url; // 链接
    public Icon icon;

    /**
     * Icon holds an image URL and its aspect ratio as a float.
     */
    @Keep
    public static class Icon {
        public String url;
        public float aspectRatio;
    }
}
