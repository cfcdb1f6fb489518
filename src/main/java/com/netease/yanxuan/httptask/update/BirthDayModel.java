/*
 * Birthday card model with a prompt text and a picture URL.
 */
package com.netease.yanxuan.httptask.update;

import com.netease.libs.neimodel.BaseModel;

public class BirthDayModel extends BaseModel {
    //生日贺卡数据下载状态下提示文本描述
    public String content;
    public String picUrl;
}
