/*
 * Wraps a list of CommentLikeVO entries; the field is null until assigned.
 */
package com.netease.talnolor.httptask.comment;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 点赞评论Model
 */
public class CommentLikeVOModel extends BaseModel {
    public List<CommentLikeVO> data;
}
