/*
 * One video entry, made of its info, the goods items linked to it and its interaction data, as
 * listed in AppVideoRecListVO.
 */
package com.netease.talnolor.module.shortvideo.task.vo;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class AppVideoDetailVO extends BaseModel {
    public VideoInfoVO videoInfo;
    public List<VideoItemInfoVO> itemInfo;
    public VideoInteractionVO interactionInfo;//互动信息

}
