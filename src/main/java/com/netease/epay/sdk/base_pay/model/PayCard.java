package com.netease.epay.sdk.base_pay.model;

import com.netease.epay.sdk.base.model.Card;
import com.netease.epay.sdk.train.model.BankJifenDto;

/**
 * A card on the cashier, with the bank points it can pay with.
 */
public class PayCard extends Card {
    public BankJifenDto jifen;

    public void setJifen(BankJifenDto jifen) {
        this.jifen = jifen;
    }
}
