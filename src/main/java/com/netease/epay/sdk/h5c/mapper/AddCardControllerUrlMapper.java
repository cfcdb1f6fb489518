/*
 * Builds the parameters an add-card style web page receives. convert copies selected fields of the
 * caller's JSON into a nested "callingParam" object. That object's keys are prefixed with "card_",
 * and it also carries a business-type label and the mapping key. getBizType turns the numeric
 * "type" (default 3) into that label, and a non-empty bankId forces the sign-limit label.
 * getH5cUrl gives no web URL for types 5, 6, 7 and 13 and defers to the parent mapping for every
 * other type.
 */
package com.netease.epay.sdk.h5c.mapper;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.model.Card;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.h5c.ControllerUrlMapping;

import org.json.JSONObject;

public class AddCardControllerUrlMapper extends ControllerUrlMapping {
    @Keep
    public AddCardControllerUrlMapper(String urlMappingKey) {
        super(urlMappingKey);
    }

    @NonNull
    @Override
    public JSONObject convert(JSONObject callingParamJo) {
        JSONObject jo = new JSONObject();
        LogicUtil.jsonPut(jo, "card_dataEventInfo", BaseData.dataEventInfo);
        // getBizType returns null for any type it has no case for, so this value can be null.
        LogicUtil.jsonPut(jo, "card_bizType", getBizType(callingParamJo));
        LogicUtil.jsonPut(jo, "card_uuid", callingParamJo.optString("UUID"));
        if(callingParamJo.has("reSignCard")){
            // The cast assumes "reSignCard" holds a Card object placed directly into the
            // JSONObject; any other value type would throw ClassCastException here.
            LogicUtil.jsonPut(jo, "card_reSignCard", HybridMsgDataMapper.toJson((Card) callingParamJo.opt("reSignCard")));
        }
        LogicUtil.jsonPut(jo, "card_dwsp", callingParamJo.optString("dwspDecode"));
        // needSetShortPwd defaults to true when the key is absent, while isSmsVerified below
        // defaults to false.
        LogicUtil.jsonPut(jo, "card_needSetShortPwd", callingParamJo.optBoolean("needSetShortPwd", true));
        if(callingParamJo.has("bankId")){
            LogicUtil.jsonPut(jo, "card_bankId", callingParamJo.optString("bankId"));
        }
        LogicUtil.jsonPut(jo, "card_isSmsVerified", callingParamJo.optBoolean("isSmsVerified", false));
        if(callingParamJo.has("bankStyleId")){
            LogicUtil.jsonPut(jo, "card_bankStyleId", callingParamJo.optString("bankStyleId"));
        }
        LogicUtil.jsonPut(jo, "h5cScene", getUrlMappingKey());
        // The caller's own object is changed in place and returned, so the input itself gains the
        // "callingParam" key.
        LogicUtil.jsonPut(callingParamJo, "callingParam", jo);
        return callingParamJo;
    }

    private String getBizType(JSONObject callingParamJo) {
        // Example: {"type":8} gives BIZ_TYPE_RE_SIGN, {"type":8,"bankId":"x"} becomes 12 and gives
        // BIZ_TYPE_SIGN_LIMIT, and a missing type gives BIZ_TYPE_ADD_CARD.
        int type = callingParamJo.optInt("type", 3);
        // optString returns an empty string for a missing key, so this check also covers an absent
        // bankId.
        if(!TextUtils.isEmpty(callingParamJo.optString("bankId"))){
            type = 12;
        }
        switch (type) {
            case 3:
                return "BIZ_TYPE_ADD_CARD";
            case 4:
                return "BIZ_TYPE_UPGRADE";
            case 5:
                return "BIZ_TYPE_IDENTIFY";
            case 6:
                return "BIZ_TYPE_PWD_SET";
            case 7:
                return "BIZ_TYPE_PWD_FORGET";
            case 8:
                return "BIZ_TYPE_RE_SIGN";
            case 9:
                return "BIZ_TYPE_CHARGE";
            case 10:
                return "BIZ_TYPE_WITHDRAW";
            case 11:
                return "BIZ_TYPE_REALNAME";
            case 12:
                return "BIZ_TYPE_SIGN_LIMIT";
            case 13:
                return "BIZ_TYPE_MUSIC_REALNAME";
            // Types outside 3 to 13, for example 1 or 14, fall through to null.
            default:
                return null;
        }
    }

    @Nullable
    @Override
    public String getH5cUrl(@NonNull JSONObject callingParamJo) {
        // The bankId override from getBizType is not applied here, so type 5 with a bankId still
        // gets no URL.
        int type = callingParamJo.optInt("type", 3);
        switch (type) {
            case 6:
            case 7:
            case 13:
            case 5:
            return null;
            default:
                return super.getH5cUrl(callingParamJo);
        }
    }


    @Override
    public String getUrlMappingKey() {
        // convert also writes this key into callingParam as "h5cScene".
        return "card.add";
    }


}
