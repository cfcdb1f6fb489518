/*
 * Plain data model, extending BaseModel, that holds a device ID, a bound colour string and a list
 * of ColorItemData entries, each exposed through a getter and setter pair with no validation.
 */
package com.netease.test.debug.color;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.libs.neimodel.BaseModel;

import java.util.ArrayList;

@StabilityInferred(parameters = 0)
public final class AllColorData extends BaseModel {
    public static final int $stable = 8;
    private String bindColor;
    private String deviceId;
    /**
     * Starts as null; the setter stores the caller's list reference directly, so later changes to
     * that list show through the getter.
     */
    private ArrayList<ColorItemData> dyeingColorVoList;

    public final String getBindColor() {
        return this.bindColor;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final ArrayList<ColorItemData> getDyeingColorVoList() {
        return this.dyeingColorVoList;
    }

    public final void setBindColor(String bindColor) {
        this.bindColor = bindColor;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setDyeingColorVoList(ArrayList<ColorItemData> dyeingColorVoList) {
        this.dyeingColorVoList = dyeingColorVoList;
    }
}
