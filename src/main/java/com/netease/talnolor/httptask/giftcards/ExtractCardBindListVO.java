/*
 * Model wrapping a list of GiftCardBindResultVo entries, null until assigned.
 */
package com.netease.talnolor.httptask.giftcards;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class ExtractCardBindListVO extends BaseModel {
    public List<GiftCardBindResultVo> bindCardList;
}
