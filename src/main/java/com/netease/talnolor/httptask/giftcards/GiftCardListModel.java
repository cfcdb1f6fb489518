/*
 * Holds a list of gift cards, two link fields and a balance stored as a float.
 */
package com.netease.talnolor.httptask.giftcards;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class GiftCardListModel extends BaseModel {

    public List<GiftCardVO> cardList;
    public String jumpUrl;
    public String schemeUrl;
    public float balance;


}
