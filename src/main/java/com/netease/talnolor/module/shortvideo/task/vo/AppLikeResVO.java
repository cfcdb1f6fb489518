/*
 * Plain data holder pairing an integer type code with a like count.
 */
package com.netease.talnolor.module.shortvideo.task.vo;

import com.netease.libs.neimodel.BaseModel;

public class AppLikeResVO extends BaseModel {
    public int type;
    public int likeCount;
}
