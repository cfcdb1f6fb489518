/*
 * SignResultVO uses this type for its signFailAction field, as the payload for a failed sign
 * action.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo.model;

import com.netease.libs.neimodel.BaseModel;

public class SignFailVO extends BaseModel {
    public String messageText;   // 消息内容
    public boolean keepDialog;   // 是否保持dlg显示
}
