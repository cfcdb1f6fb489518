/*
 * Builds the answer a bridge handler sends to a page and serializes it to JSON with four keys. The
 * int factories turn the code into its decimal string and pick a fixed description for it; the
 * String factory takes code and message as given and leaves result empty.
 */
package com.netease.epay.sdk.base.hybrid.common;

import com.netease.epay.sdk.base.util.LogicUtil;

import org.json.JSONObject;

/**
 * A handler's answer to the page: code, description, result and the command it answers.
 * Codes: 0 success, 1 command not supported, 3 bad parameters, 6 check failed, 7 failed,
 * 8 cancelled by the user.
 */
public class FinanceRep {
    public String retCode;
    public String retDesc;
    public Object result;
    public String command;

    public static FinanceRep createRep(int code, String command) {
        return createRep(code, null, command);
    }

    public static FinanceRep createRep(int code, Object result, String command) {
        FinanceRep rep = new FinanceRep();
        // For example, code 3 becomes retCode "3" with the bad-parameters text.
        rep.retCode = String.valueOf(code);
        rep.retDesc = descOf(code);
        rep.result = result;
        rep.command = command;
        return rep;
    }

    /**
     * For codes and messages that come from elsewhere; no result is set.
     */
    public static FinanceRep createRep(String code, String message, String command) {
        FinanceRep rep = new FinanceRep();
        rep.retCode = code;
        rep.retDesc = message;
        rep.command = command;
        return rep;
    }

    private static String descOf(int code) {
        switch (code) {
            case 0:
                return "成功";
            case 1:
                return "不支持该命令";
            case 3:
                return "参数错误";
            case 6:
                return "校验失败";
            case 8:
                return "用户取消";
            // Code 7, and any code without its own case, share the generic failure text.
            default:
                return "处理失败";
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // The keys retCode, retDesc, result and command are the names the page reads.
        LogicUtil.jsonPut(json, "retCode", retCode);
        LogicUtil.jsonPut(json, "retDesc", retDesc);
        LogicUtil.jsonPut(json, "result", result);
        LogicUtil.jsonPut(json, "command", command);
        return json;
    }
}
