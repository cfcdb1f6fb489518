/*
 * Holds one bank entry mapped by Gson from the JSON keys in its annotations, and turns it back
 * into a JSONObject through SdkGson. isUseable decides whether the entry can be applied.
 * getDeductionDesc then uses that result and the local isMark flag to pick which localized text to
 * build.
 */
package com.netease.epay.sdk.train.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.base.util.SdkGson;
import com.netease.epay.sdk.transport.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BankJifenDto {
    @SerializedName("bankId")
    public String bankId;

    @SerializedName("bankName")
    public String bankName;

    @SerializedName("bankNickName")
    public String bankNickName;

    @SerializedName("bankJifenAmount")
    public String bankJifenAmount;

    @SerializedName("jifenBankId")
    public String jifenBankId;

    @SerializedName("totalJifenAmount")
    public String totalJifenAmount;

    @SerializedName("deductionAmount")
    public String deductionAmount;

    /**
     * Set locally and read only by getDeductionDesc; it chooses the discount text over the unused
     * text.
     */
    @Expose(deserialize = false, serialize = false)
    public boolean isMark;

    @SerializedName("limitQuickPayIds")
    public ArrayList<String> limitQuickPayIds;

    /**
     * Serializes with the shared SdkGson instance and then parses the string again; if parsing
     * throws JSONException, the trace is printed and null is returned.
     */
    public JSONObject toJson() {
        Gson gson = SdkGson.getGson();

        String json = gson.toJson(this);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String getTotalJifenAmount() {
        return totalJifenAmount;
    }

    public String getBankNickName() {
        return bankNickName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankJifenAmount() {
        return bankJifenAmount;
    }

    public String getBankId() {
        return bankId;
    }

    public void setDeductionAmount(String deductionAmount) {
        this.deductionAmount = deductionAmount;
    }

    public String getJifenBankId() {
        return jifenBankId;
    }

    public void setJifenBankId(String jifenBankId) {
        this.jifenBankId = jifenBankId;
    }

    public void setBankJifenAmount(String bankJifenAmount) {
        this.bankJifenAmount = bankJifenAmount;
    }

    public void setTotalJifenAmount(String totalJifenAmount) {
        this.totalJifenAmount = totalJifenAmount;
    }

    public ArrayList<String> getLimitQuickPayIds() {
        return limitQuickPayIds;
    }

    /**
     * Returns "" when isUseable is false. When marked, it formats the discount text with
     * bankNickName and deductionAmount. Otherwise it formats the unused text with bankNickName and
     * bankJifenAmount passed through getSplitNum.
     */
    public String getDeductionDesc() {
        return isUseable() ? (isMark ? LogicUtil.getStringByRes(R.string.epaysdk_jifen_discount, bankNickName, deductionAmount)
                : LogicUtil.getStringByRes(R.string.epaysdk_jifen_unused, bankNickName, LogicUtil.getSplitNum(bankJifenAmount))) : "";
    }

    public String getDeductionAmount() {
        return deductionAmount;
    }

    /**
     * All three fields must be non-empty, and TextUtils.isEmpty counts both null and "" as empty.
     * For example, bankId "B", jifenBankId "J" and deductionAmount "" give false.
     */
    public boolean isUseable() {
        return !TextUtils.isEmpty(bankId) && !TextUtils.isEmpty(jifenBankId) && !TextUtils.isEmpty(deductionAmount);
    }
}
