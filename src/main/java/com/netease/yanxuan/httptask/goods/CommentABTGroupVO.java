/*
 * Response model for a comment A/B group: a nullable integer result plus an extra string.
 */
package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class CommentABTGroupVO extends BaseModel {
    public Integer result;
    public String extra;
}
