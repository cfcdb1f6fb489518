/*
 * Holds one picture's URL with optional width and aspect ratio. The URL starts empty rather than
 * null and the ratio starts at 0.0, but width has no default.
 */
package com.netease.talnolor.httptask.orderform;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.libs.neimodel.BaseModel;

@StabilityInferred(parameters = 0)
public final class PicUrlVO extends BaseModel<Object> {
    public static final int $stable = 8;
    /**
     * Starting with an empty string means a fresh object yields "" rather than null from
     * getPicUrl.
     */
    private String picUrl = "";
    /**
     * 图片的宽
     */
    private Double width;
    /**
     * 宽高比
     */
    private Double ratio = 0.0;

    public final String getPicUrl() {
        return picUrl;
    }

    public final void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Boxed Double, so it is null if the setter is given null, despite the 0.0 default.
     */
    public final Double getRatio() {
        return ratio;
    }

    public final void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    /**
     * Null until set; unboxing it to a double before then throws NullPointerException.
     */
    public final Double getWidth() {
        return width;
    }

    public final void setWidth(Double width) {
        this.width = width;
    }
}
