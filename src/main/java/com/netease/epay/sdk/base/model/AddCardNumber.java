package com.netease.epay.sdk.base.model;

import java.io.Serializable;

/**
 * The server's answer about a card number (query_card_info.htm): the bank it belongs to and its
 * kind; it travels on as the scan's result (BaseEvent.obj).
 */
public class AddCardNumber implements Serializable {
    public String cardNo;
    public String bankId;
    public String bankName;
    /**
     * "debit" or "credit".
     */
    public String cardType;
    public String bankStyleId;
    public String iconUrl;
}
