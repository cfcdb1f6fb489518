/*
 * Records a tap on a comment photo: its position, append flag, comment id, picture URLs, media
 * list and comment. clickMoment is set when the object is created.
 */
package com.netease.yanxuan.module.comment.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.comment.CommentMediaVO;
import com.netease.talnolor.httptask.comment.ItemCommentVO;

import java.util.ArrayList;
import java.util.List;

public class CommentPhotoClickModel extends BaseModel {
    public int pos;
    public boolean isAppend;
    public long commentId;
    public String type;
    public ArrayList<String> picUrls;
    public List<CommentMediaVO> mediaList;
    public long clickMoment = System.currentTimeMillis();
    public ItemCommentVO itemCommentVO;
}
