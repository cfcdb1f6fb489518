/*
 * Builds the JSONObject params that callers hand to ControllerRouter.route, one static factory per
 * flow, with every value put through LogicUtil.jsonPut. The shorter overloads delegate to fuller
 * ones and pass null for the extra field. getQuickJson extends the SMS params, while
 * getAddCardCtrlJson and getReSignCardJson extend getCardJson with a fixed type.
 */
package com.netease.epay.sdk.controller;

import com.netease.epay.sdk.base.model.Card;
import com.netease.epay.sdk.base.util.LogicUtil;

import org.json.JSONObject;

/**
 * The params of each controller that ControllerRouter.route starts.
 */
public class ControllerJsonBuilder {

    /**
     * Same as the three-argument form with a null secureToken.
     */
    public static JSONObject getFaceJson(String bizType, String uuid) {
        return getFaceJson(bizType, uuid, null);
    }

    public static JSONObject getFaceJson(String bizType, String uuid, String secureToken) {
        JSONObject json = new JSONObject();
        LogicUtil.jsonPut(json, "bizType", bizType);
        LogicUtil.jsonPut(json, "uuid", uuid);
        LogicUtil.jsonPut(json, "secureToken", secureToken);
        return json;
    }

    public static JSONObject getVerifyPwdJson(int type, int pwdType, String uuid, String secureToken) {
        JSONObject json = new JSONObject();
        LogicUtil.jsonPut(json, "type", type);
        LogicUtil.jsonPut(json, "pwdType", pwdType);
        LogicUtil.jsonPut(json, "uuid", uuid);
        LogicUtil.jsonPut(json, "secureToken", secureToken);
        return json;
    }

    public static JSONObject getFingerJson(int type, boolean isVerify, String uuid) {
        JSONObject json = new JSONObject();
        LogicUtil.jsonPut(json, "type", type);
        LogicUtil.jsonPut(json, "isVerify", isVerify);
        LogicUtil.jsonPut(json, "uuid", uuid);
        return json;
    }

    /**
     * Same as the four-argument form with a null smsCode.
     */
    public static JSONObject getSMSJson(String accountNo, String passport, boolean isVoice) {
        return getSMSJson(accountNo, passport, isVoice, null);
    }

    public static JSONObject getSMSJson(String accountNo, String passport, boolean isVoice, String smsCode) {
        JSONObject json = new JSONObject();
        LogicUtil.jsonPut(json, "accountNo", accountNo);
        LogicUtil.jsonPut(json, "passport", passport);
        LogicUtil.jsonPut(json, "isVoice", isVoice);
        LogicUtil.jsonPut(json, "smsCode", smsCode);
        return json;
    }

    public static JSONObject getQuickJson(String accountNo, String passport, boolean isVoice, String maskCellphone, String quickPayId) {
        // Starts from the SMS params, so the result also carries accountNo, passport, isVoice and
        // a null smsCode.
        JSONObject json = getSMSJson(accountNo, passport, isVoice);
        LogicUtil.jsonPut(json, "maskCellphone", maskCellphone);
        LogicUtil.jsonPut(json, "quickPayId", quickPayId);
        return json;
    }

    public static JSONObject getSetPwdJson(boolean isAddCard, boolean isForget) {
        JSONObject json = new JSONObject();
        LogicUtil.jsonPut(json, "isAddCard", isAddCard);
        LogicUtil.jsonPut(json, "isForget", isForget);
        return json;
    }

    public static JSONObject getResetPwdJson(boolean isFinish, int type) {
        JSONObject json = new JSONObject();
        LogicUtil.jsonPut(json, "isFinish", isFinish);
        LogicUtil.jsonPut(json, "type", type);
        return json;
    }

    public static JSONObject getOtherPayJson(String payType, String payToken) {
        JSONObject json = new JSONObject();
        LogicUtil.jsonPut(json, "payType", payType);
        LogicUtil.jsonPut(json, "payToken", payToken);
        return json;
    }

    public static JSONObject getVerify4AppJson(String userRealName, String userIdNo) {
        JSONObject json = new JSONObject();
        LogicUtil.jsonPut(json, "userRealName", userRealName);
        LogicUtil.jsonPut(json, "userIdNo", userIdNo);
        return json;
    }

    public static JSONObject getIdLast4Json(String realIdLast4) {
        JSONObject json = new JSONObject();
        LogicUtil.jsonPut(json, "realIdLast4", realIdLast4);
        return json;
    }

    /**
     * type picks the card page's config. AddOrVerifyCardController reads it with a default of 3,
     * Epay passes 1, 2 and 5, and the two builders below fix 1 and 8.
     */
    public static JSONObject getCardJson(boolean isNeedActivity, int type, String uuid) {
        JSONObject json = new JSONObject();
        LogicUtil.jsonPut(json, "isNeedActivity", isNeedActivity);
        LogicUtil.jsonPut(json, "type", type);
        LogicUtil.jsonPut(json, "uuid", uuid);
        return json;
    }

    public static JSONObject getAddCardCtrlJson(boolean isNeedActivity, String uuid, String bankId) {
        // Type is fixed at 1, the same type Epay.cashierAddCard uses, with the bank id added on
        // top.
        JSONObject json = getCardJson(isNeedActivity, 1, uuid);
        LogicUtil.jsonPut(json, "bankId", bankId);
        return json;
    }

    public static JSONObject getReSignCardJson(Card card) {
        // Type is fixed at 8, with no uuid and isNeedActivity false; a null card yields just those
        // three card keys, without quickPayId or bankId.
        JSONObject json = getCardJson(false, 8, null);
        if (card != null) {
            LogicUtil.jsonPut(json, "quickPayId", card.quickPayId);
            LogicUtil.jsonPut(json, "bankId", card.bankId);
        }
        return json;
    }
}
