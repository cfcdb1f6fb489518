/*
 * Holds the data for a spacer item: a height and a drawable/color resource, which defaults to
 * transparent when only a height is given. No unit conversion or range check happens here.
 */
package com.netease.yanxuan.module.pay.viewholder.space;

import androidx.annotation.DrawableRes;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.R;

public class DynamiaHeightSpaceModel extends BaseModel {

    public int height;
    @DrawableRes
    public int colorRes;

    public DynamiaHeightSpaceModel(int height) {
        this.height = height;
        this.colorRes = R.color.transparent;
    }

    public DynamiaHeightSpaceModel(int height, @DrawableRes int colorRes) {
        this.height = height;
        this.colorRes = colorRes;
    }
}
