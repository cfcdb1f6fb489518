package com.netease.epay.sdk.train.model;

import com.netease.epay.sdk.base.model.Card;

import java.util.List;

/**
 * The account's quick-pay cards, as get_pay_quickPay_list.htm answers.
 */
public class QuickPayListSeat {
    public List<Card> quickPayList;
}
