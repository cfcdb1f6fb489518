/*
 * An optional title plus an optional list of CommentBulletVO entries; callers must handle null for
 * both.
 */
package com.netease.talnolor.httptask.goods;

import androidx.annotation.Nullable;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class CommentBulletsVO extends BaseModel<Void> {
    @Nullable
    public String title;
    @Nullable
    public List<CommentBulletVO> commentBulletList;
}
