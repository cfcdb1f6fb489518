// Stand-in for the sign-in SDK's third-party authorization pieces (URS oauth), which the tree lacks: written from their callers.
package com.netease.oauth.alipay;

import java.util.HashMap;
import java.util.Map;

/**
 * What Alipay's auth call returned (a map, or the older text form
 * "resultStatus={9000};memo={...};result={...}"): resultStatus ("9000" is success), memo, and result, whose
 * "&"-joined key=value pairs hold result_code and auth_code.
 */
public class AlipayAuthResponse {
    public final String resultStatus;
    public final String memo;
    public final String result;

    public AlipayAuthResponse(Map<String, String> raw) {
        resultStatus = raw == null ? null : raw.get("resultStatus");
        memo = raw == null ? null : raw.get("memo");
        result = raw == null ? null : raw.get("result");
    }

    public AlipayAuthResponse(String raw) {
        this(parse(raw));
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> map = new HashMap<String, String>();
        if (raw != null) {
            for (String part : raw.split(";")) {
                int open = part.indexOf("={");
                if (open > 0 && part.endsWith("}")) {
                    map.put(part.substring(0, open), part.substring(open + 2, part.length() - 1));
                }
            }
        }
        return map;
    }

    public boolean isStatusSuccess() {
        return "9000".equals(resultStatus);
    }

    public String getMessage() {
        return memo;
    }

    /**
     * The token read from result, or null when there is no result.
     */
    public AlipayAccessToken getAuthResult() {
        if (result == null) {
            return null;
        }
        AlipayAccessToken token = new AlipayAccessToken();
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1).replace("\"", "");
            if ("result_code".equals(key)) {
                try {
                    token.resultCode = Integer.parseInt(value);
                } catch (NumberFormatException ignored) {
                }
            } else if ("auth_code".equals(key)) {
                token.authCode = value;
            }
        }
        return token;
    }
}
