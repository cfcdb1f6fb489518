/*
 * Wraps the text of a comment in a single model field.
 */
package com.netease.yanxuan.module.comment.successivepreview;

import com.netease.libs.neimodel.BaseModel;

/**
 * 点评内容
 */
public class SPCommentVO extends BaseModel {
    public String content;
}
