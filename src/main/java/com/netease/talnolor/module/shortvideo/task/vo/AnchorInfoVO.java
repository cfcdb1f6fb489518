/*
 * Avatar and nickname of the person presenting a video, nested in VideoInfoVO.
 */
package com.netease.talnolor.module.shortvideo.task.vo;

import com.netease.libs.neimodel.BaseModel;

public class AnchorInfoVO extends BaseModel {
    public String avatar;
    public String nickname;
}
