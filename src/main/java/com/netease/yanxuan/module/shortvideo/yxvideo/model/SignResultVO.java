/*
 * Wraps a sign result as an integer actionType plus failure, account and normal payloads; the
 * account case reuses CardAccountAction.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo.model;

import com.netease.libs.neimodel.BaseModel;

public class SignResultVO extends BaseModel {
    public int actionType;
    public SignFailVO signFailAction;
    public CardAccountAction signAccountAction;
    public SignNormalVO signNormalAction;
}
