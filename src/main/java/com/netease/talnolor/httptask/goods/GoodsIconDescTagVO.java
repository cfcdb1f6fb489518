/*
 * Tag model whose private fields are read and written only through getters and setters. iconUrl,
 * name and tagName start as empty strings and iconRate starts at 0.0, so a fresh instance returns
 * non-null values until a setter stores null.
 */
package com.netease.talnolor.httptask.goods;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.libs.neimodel.BaseModel;

@StabilityInferred(parameters = 0)
public final class GoodsIconDescTagVO extends BaseModel<Object> {
    public static final int $stable = 8;
    private String iconUrl = "";

    @Nullable
    private Double iconRate = Double.valueOf(0.0d);
    private String name = "";
    private String tagName = "";

    @Nullable
    public final Double getIconRate() {
        return this.iconRate;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTagName() {
        return this.tagName;
    }

    public final void setIconRate(@Nullable Double iconRate) {
        this.iconRate = iconRate;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
