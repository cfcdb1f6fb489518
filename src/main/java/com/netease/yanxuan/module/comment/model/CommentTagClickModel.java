/*
 * Records which comment tag was clicked, as its CommentTagVO and list position.
 */
package com.netease.yanxuan.module.comment.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.comment.CommentTagVO;

public class CommentTagClickModel extends BaseModel {
    public int position;
    public CommentTagVO tagVO;
}
