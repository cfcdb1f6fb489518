/*
 * Pairs an integer actionType, which defaults to 1 (ACTION_TYPE_ACCOUNT_BIND), with a
 * normal-action payload and an account-action payload; the constants list the known type values.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo.model;

import com.netease.libs.neimodel.BaseModel;

public class CardActionVO extends BaseModel {
    public int actionType = 1;
    public CardNormalAction cardNormalAction;
    public CardAccountAction cardAccountAction;

    public static final int ACTION_TYPE_ACCOUNT_BIND = 1;
    public static final int ACTION_TYPE_ACCOUNT_UNBIND = 2;
    public static final int ACTION_TYP_SIGN_FAIL = 3;
}
