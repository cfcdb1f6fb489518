/*
 * Brand model whose five fields are private, nullable and boxed, and are reached only through
 * getters and setters. No field has an initial value, so every getter returns null on a fresh
 * instance, and each setter stores its argument as given, null included. It nests a
 * PriorityBrandInfo for an optional description and scheme link.
 */
package com.netease.talnolor.httptask.goods;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.libs.neimodel.BaseModel;

@StabilityInferred(parameters = 0)
public final class SimpleBrandInfo extends BaseModel<Object> {
    public static final int $stable = 8;

    /**
     * Boxed Float, so unboxing a null ratio into a float throws NullPointerException; check it
     * before sizing anything with it.
     */
    @Nullable
    private Float aspectRatio;

    @Nullable
    private String logoUrl;

    /**
     * Boxed Integer: compare it with equals or after a null check, because == between two Integer
     * objects compares references.
     */
    @Nullable
    private Integer ownType;

    @Nullable
    private PriorityBrandInfo priorityBrandInfo;

    @Nullable
    private String title;

    @Nullable
    public final Float getAspectRatio() {
        return this.aspectRatio;
    }

    @Nullable
    public final String getLogoUrl() {
        return this.logoUrl;
    }

    @Nullable
    public final Integer getOwnType() {
        return this.ownType;
    }

    @Nullable
    public final PriorityBrandInfo getPriorityBrandInfo() {
        return this.priorityBrandInfo;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setAspectRatio(@Nullable Float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public final void setLogoUrl(@Nullable String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public final void setOwnType(@Nullable Integer ownType) {
        this.ownType = ownType;
    }

    public final void setPriorityBrandInfo(@Nullable PriorityBrandInfo priorityBrandInfo) {
        this.priorityBrandInfo = priorityBrandInfo;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
