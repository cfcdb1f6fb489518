/*
 * Top-level Gson model with a default-use flag and a list of BankJifenDto entries. Getters return
 * the fields as they are, so the list is null when its key is absent.
 */
package com.netease.epay.sdk.train.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BankJifenInfo {
    @SerializedName("useBankJifenAsDefault")
    public boolean useBankJifenAsDefault;

    @SerializedName("bankJifens")
    public ArrayList<BankJifenDto> bankJifens;

    public boolean isUseBankJifenAsDefault() {
        return useBankJifenAsDefault;
    }

    public ArrayList<BankJifenDto> getBankJifens() {
        return bankJifens;
    }
}
