package com.netease.talnolor.httptask.comment;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * Request body for creating or updating a comment. parentId names the comment this one belongs to.
 */
public class CommentUpsertVO extends BaseModel {
    //商品ID
    public long itemId;
    //父评论id
    public long parentId;
    //套装id
    public long packageId;
    //sku id
    public long skuId;
    //评论打星
    public int star;
    //评论内容
    public String content;
    //图片列表
    public List<String> picList;
    //媒体上传
    public List<CommentUpsertMediaVO> mediaList;
}
