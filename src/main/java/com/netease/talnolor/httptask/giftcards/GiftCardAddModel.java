/*
 * Pairs a GiftCardVO with a float balance, separate from the card's own double balance.
 */
package com.netease.talnolor.httptask.giftcards;

import com.netease.libs.neimodel.BaseModel;

public class GiftCardAddModel extends BaseModel {
    public GiftCardVO card;
    public float balance;
}
