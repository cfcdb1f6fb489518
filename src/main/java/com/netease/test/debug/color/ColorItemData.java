/*
 * Plain data model, extending BaseModel, holding a colour, an IP string and a name; AllColorData
 * keeps a list of these.
 */
package com.netease.test.debug.color;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.libs.neimodel.BaseModel;

@StabilityInferred(parameters = 0)
public final class ColorItemData extends BaseModel {
    public static final int $stable = 8;
    /**
     * All three fields start as null, and the setters store whatever is passed, including null.
     */
    private String color;
    private String ip;
    private String name;

    public final String getColor() {
        return this.color;
    }

    public final String getIp() {
        return this.ip;
    }

    public final String getName() {
        return this.name;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final void setIp(String ip) {
        this.ip = ip;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
