/*
 * Interaction data for one video: its like count, whether the logged-in user liked it, and its
 * InteractionInfoVO entries.
 */
package com.netease.talnolor.module.shortvideo.task.vo;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class VideoInteractionVO extends BaseModel {
    public int likeCount;// 喜欢的人数
    public boolean liked;// 当前登陆用户是否喜欢
    public List<InteractionInfoVO> interactionList;
}
