/*
 * Model with private avatar, comment and nickName strings reached only through getters and
 * setters. No field has an initial value, so each getter returns null until its setter runs, and
 * each setter stores its argument as given, null included.
 */
package com.netease.talnolor.httptask.goods;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.libs.neimodel.BaseModel;

@StabilityInferred(parameters = 0)
public final class KolRecommendVO extends BaseModel {
    public static final int $stable = 8;
    private String avatar;
    private String comment;
    private String nickName;

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getComment() {
        return this.comment;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setComment(String comment) {
        this.comment = comment;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
