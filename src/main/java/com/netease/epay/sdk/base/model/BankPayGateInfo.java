package com.netease.epay.sdk.base.model;

/**
 * A bank's pay gate, as get_payGate_info_by_bank.htm answers.
 */
public class BankPayGateInfo {
    public String bankId;
}
