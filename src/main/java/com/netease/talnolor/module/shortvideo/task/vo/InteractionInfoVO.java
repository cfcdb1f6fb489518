/*
 * One interaction entry on a video, with a numeric type and its text content.
 */
package com.netease.talnolor.module.shortvideo.task.vo;

import com.netease.libs.neimodel.BaseModel;

public class InteractionInfoVO extends BaseModel {
    public int type;// 评论类型
    public String content;
}
