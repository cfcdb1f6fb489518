// Stand-in for a SenseID bank card result, the fields the app reads (a device SDK with native code, not rebuilt).
package com.sensetime.senseid.sdk.ocr.bank;

import android.graphics.Rect;

public class BankCardInfo {
    private String cardNumber;
    private String bankName;
    private String bankId;
    private String cardName;
    private String cardType;
    private Rect numberRect;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankId() {
        return bankId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardType() {
        return cardType;
    }

    public Rect getNumberRect() {
        return numberRect;
    }
}
