package com.netease.epay.sdk.base.nighthawk;

import java.util.HashMap;
import java.util.Map;

/**
 * One monitoring record of a verification channel (BizParamGenerator makes them): the channel, the
 * outcome, the failure's kind and its code and message.
 */
public class NightHawkParams {
    public String biz;
    public String channel;
    public boolean success;
    public String failType;
    public String code;
    public String msg;

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("biz", biz);
        map.put("channel", channel);
        map.put("result", success ? "SUCCESS" : "FAILED");
        if (failType != null) {
            map.put("failType", failType);
        }
        if (code != null) {
            map.put("code", code);
        }
        if (msg != null) {
            map.put("msg", msg);
        }
        return map;
    }
}
