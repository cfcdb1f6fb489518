/*
 * Encodes request arguments into a signed form body, and checks and decodes signed responses.
 * encodeRequest encodes the JSON with ImageEncoder and signs it with HashUtil.md5Concat, using a
 * key derived from the sessionId in the arguments or else a fixed key. decodeResponse reads the
 * msg and sign fields and decodes msg back to JSON text. For answers whose operationResp is 000000
 * it also compares the signature and replaces the text with a -106 error on a mismatch; decoding
 * problems become a -103 error text, and a missing msg throws an IOException.
 */
package com.netease.epay.verifysdk.net;

import android.text.TextUtils;

import com.netease.epay.brick.stface.util.ImageEncoder;
import com.netease.epay.verifysdk.SdkConfig2;
import com.netease.epay.verifysdk.session.SessionData;
import com.netease.epay.verifysdk.util.HashUtil;
import com.netease.epay.verifysdk.util.LogUtil2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestCodec {
    private static final MediaType contentType = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");

    public static RequestBody encodeRequest(JSONObject args) throws UnsupportedEncodingException {
        String msg = ImageEncoder.encode(args.toString().getBytes("utf-8"));
        String sessionId = args.optString("sessionId");
        String sessionKey;
        if (TextUtils.isEmpty(sessionId)) {
            // 无sessionId时用写死的key
            sessionKey = "YOUR_SIGN_KEY";
        } else {
            // 由sessionId得到key
            sessionKey = HashUtil.shortenKey(sessionId);
        }

        // The order of the fields in the body follows Hashtable's enumeration, not the order of
        // the put calls.
        Hashtable<String, String> params = new Hashtable<String, String>() {
            {
                put("sign", HashUtil.md5Concat(msg, sessionKey));
                put("msg", msg);
            }
        };
        return RequestBody.create(contentType, buildQuery(params).getBytes("utf-8"));
    }

    /**
     * Joins the pairs as k=v with URL-encoded values and an ampersand between them, for example
     * sign=ab&msg=x%2By, then removes the trailing ampersand. Keys are not encoded, and an empty
     * table gives an empty string.
     */
    private static String buildQuery(Hashtable<String, String> params) {
        if (params == null)
            return "";
        StringBuffer sb = new StringBuffer();
        Enumeration<String> keys = params.keys();
        String k;
        while (keys.hasMoreElements()) {
            k = keys.nextElement();
            if (k == null)
                continue;
            String v = params.get(k);
            sb.append(k).append('=');
            try {
                sb.append(URLEncoder.encode(v, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                sb.append("");
            }
            sb.append('&');
        }
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    public static String decodeResponse(String api, Response response) throws IOException {
        // Reads the whole body, which consumes it, so it cannot be read again.
        String originalResponse = new String(response.body().bytes(), "utf-8");


        String sign = null;
        String msg = null;
        try {
            JSONObject result = new JSONObject(originalResponse);
            msg = result.optString("msg");
            sign = result.optString("sign");
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil2.error("error network response:" + originalResponse);
        }

        // Covers both non-JSON bodies and JSON without msg, because optString returns an empty
        // string for a missing key. The -103 prefix lets ApiClient show the data error.
        if (msg == null || msg.length() == 0) {
            throw new IOException("-103:" + originalResponse);
        }


        String dataStr = null;
        JSONObject dataJson = null;
        try {
            byte[] data = ImageEncoder.decode(msg);
            dataStr = new String(data, "utf-8");
            try{
                dataJson = new JSONObject(dataStr);
            }catch (JSONException e){
                e.printStackTrace();
            }
            String key;
            // Responses from device_regist.htm, or with a null api, are checked with the fixed
            // key. All others use the key derived from the current SessionData.sessionId.
            if (api != null && !api.contains("device_regist.htm")) {
                key = HashUtil.shortenKey(SessionData.sessionId);
            } else {
                key = "YOUR_SIGN_KEY";
            }
            // Only answers with operationResp 000000 are signature-checked. If dataStr is not
            // JSON, dataJson stays null and this line throws, so the text becomes the -103 error
            // below.
            if ("000000".equals(dataJson.optString("operationResp"))) {
                // sign判断
                if (!sign.equals(HashUtil.md5Concat(msg, key))) {
                    // The replacement keeps the server's response shape, with operationResp -106
                    // and a detailMsg, so callers handle it like any server error.
                    dataStr = String.format("{\"operationResp\":\"%s\",\"detailMsg\":\"%s\"}", "-106", "服务端返回签名错误");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dataStr = String.format("{\"operationResp\":\"%s\",\"detailMsg\":\"%s\"}", "-103", "服务器返回数据有误");
        }

        // Logs the decoded body together with the request tag's text, which for ApiClient calls is
        // the ApiRequest.
        if (SdkConfig2.debugEnabled) {
            if (response.request().tag() != null)
                LogUtil2.debug("==================Response==================\n" + " url:" + response.request().tag().toString() + "  \n" + " body:" + dataStr);
        }


        return dataStr;
    }

}
