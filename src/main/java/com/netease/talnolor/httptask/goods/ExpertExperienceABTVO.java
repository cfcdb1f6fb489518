/*
 * Carries only an optional untyped extra object, null unless assigned.
 */
package com.netease.talnolor.httptask.goods;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;

public class ExpertExperienceABTVO extends BaseModel<Void> {
    @Nullable
    public Object extra;
}
