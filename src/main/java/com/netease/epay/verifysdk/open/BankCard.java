/*
 * Carries a recognized bank card number; toString yields only that number.
 */
package com.netease.epay.verifysdk.open;

/**
 * <p>
 * 此对象为银行卡识别成功的回传数据，其中包括卡号
 */
public class BankCard {
    public String cardNum;//卡号

    @Override
    public String toString() {
        return cardNum;
    }
}
