/*
 * Combines a card status and a card action with a Long value t that defaults to 3000.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo.model;

import com.netease.libs.neimodel.BaseModel;

public class CardPollResultVO extends BaseModel {
    public Long t = 3000L;

    public CardStatusVO cardStatus;
    public CardActionVO cardAction;
}
