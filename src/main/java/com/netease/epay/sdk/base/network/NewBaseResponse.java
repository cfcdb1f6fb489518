/*
 * Gson-mapped envelope of a server reply: a status code and message read from operationResp and
 * detailMsg, an optional risk challenge, the generic payload, and extra H5 and suggested-action
 * data. The extra constructors build error replies locally, without a server response.
 */
package com.netease.epay.sdk.base.network;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.netease.epay.sdk.base.model.RiskChallengeType;
import com.netease.epay.sdk.base.model.SuggestAction;
import com.netease.epay.sdk.base.util.ErrorCode;

import java.util.List;

public class NewBaseResponse<T> {

    @SerializedName("operationResp")
    public String retcode;
    @SerializedName("detailMsg")
    public String retdesc;
    /**
     * Filled from newRiskChallengeType, or from challengeError when only that key is present.
     */
    @SerializedName(value = "newRiskChallengeType", alternate = "challengeError")
    public RiskChallengeType riskType;
    public T result;

    @SerializedName("extraH5Data")
    public String extraH5Data;
    @SerializedName("flagAuthCodeEffective")
    public Boolean flagAuthCodeEffective;

    @SerializedName("suggestActions")
    public List<SuggestAction> suggestActions;

    /**
     * The request-id header this client sent, and the one the server answered with.
     */
    public String clientRequestId;
    public String serverRequestId;

    public boolean isSuccess() {
        // Only the exact code "000000" counts as success; a null retcode is a failure.
        return TextUtils.equals("000000", retcode);
    }

    @Override
    public String toString() {
        // For example, "000000&ok".
        return retcode + "&" + retdesc;
    }

    public NewBaseResponse(){}

    public NewBaseResponse(String retcode, String retdesc){
        this.retcode=retcode;
        this.retdesc=retdesc;
    }

    /**
     * Builds a client-side failure from an ErrorCode entry's code and message.
     */
    public NewBaseResponse(ErrorCode.CUSTOM_CODE codeEnum){
        this.retcode=codeEnum.getCode();
        this.retdesc=codeEnum.getMsg();
    }

}
