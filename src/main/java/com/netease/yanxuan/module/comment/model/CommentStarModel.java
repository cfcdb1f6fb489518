/*
 * Holds a comment's star rating and the product's positive-review rate as text.
 */
package com.netease.yanxuan.module.comment.model;

import com.netease.libs.neimodel.BaseModel;

public class CommentStarModel extends BaseModel {
    //评价星级
    public int star;
    //商品好评率
    public String goodCmtRate;
}
