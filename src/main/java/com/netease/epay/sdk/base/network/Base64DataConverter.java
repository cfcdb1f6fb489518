/*
 * Wraps request and response bodies in a signed Base64 envelope. convertRequest serialises the
 * JSON parameters, Base64-encodes them and signs them with an MD5 over the payload and a key,
 * producing a form body. convert reverses this on the reply: it picks the key from the originating
 * EpayNetRequest or from the response, and substitutes an error JSON when the envelope or
 * signature does not check out. getParameter separately splits a query-style string into decoded
 * pairs.
 */
package com.netease.epay.sdk.base.network;

import android.text.TextUtils;

import com.netease.epay.sdk.base.core.BaseConstants;
import com.netease.epay.sdk.base.crypto.Base64Wrapper;
import com.netease.epay.sdk.base.util.ExceptionUtil;
import com.netease.epay.sdk.base.util.LogUtil;
import com.netease.epay.sdk.base.util.SdkBase64;
import com.netease.epay.verifysdk.util.HashUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Base64DataConverter {

    private static final MediaType formMediaType = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");

    static public RequestBody convertRequest(String url, JSONObject params) throws UnsupportedEncodingException{
        String paramBase64 = SdkBase64.encode(params.toString().getBytes("utf-8"));
        String sessionId=params.optString("sessionId");
        String secret=BaseConstants.SECRET_CODE;
        // A non-empty sessionId switches the signing key from the fixed SECRET_CODE to a key
        // derived from that session, so the receiving side must apply the same rule to verify.
        if(!TextUtils.isEmpty(sessionId)){
            secret=HashUtil.shortenKey(sessionId);
        }

        String sign =HashUtil.md5Concat(paramBase64, secret);
        String sendText = buildSignedBody(url, paramBase64, sign);

        return RequestBody.create(formMediaType, sendText.getBytes("utf-8"));
    }

    /**
     * The signature is appended as-is, but the Base64 payload is URL-encoded, because Base64 may
     * contain '+', '/' and '=', which carry meaning in a form body.
     */
    private static String buildSignedBody(String url, String paramBase64, String sign) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("sign");
        buffer.append("=");
        buffer.append(sign);
        buffer.append("&");
        buffer.append("msg");
        buffer.append("=");
        try {
            buffer.append(URLEncoder.encode(paramBase64, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            ExceptionUtil.handleException(e, "EP0144_P");
            buffer.append("UnsupportedEncodingException");
        }
        return buffer.toString();
    }

    public static String convert(String url, Response timerInterceptor) throws IOException {
        String rawBody = new String(timerInterceptor.body().bytes(), "utf-8");
        String msg = null;
        String sign = "";
        String originString;
        try {
            JSONObject rawResponse = new JSONObject(rawBody);
            msg = rawResponse.optString("msg");
            sign = rawResponse.optString("sign");
        } catch (JSONException e) {
            ExceptionUtil.handleException(e, "EP0140_P");
            LogUtil.e("error network response:" + rawBody);
        }

        // This branch is also reached when the body is not JSON, since msg then stays null; the
        // caller gets an IOException carrying FC0004, the url and the raw body.
        if (msg == null || msg.length() == 0) {
            HashMap<String, String> map = new HashMap<>(4);
            map.put("rawResult", rawBody);
            ExceptionUtil.uploadSentry("EP0141_P", url, map);
            throw new IOException("FC0004" + ":" + url + ":" + rawBody);
        }

        try {
            byte data[] = Base64Wrapper.decode(msg);
            originString = new String(data, "utf-8");
            JSONObject responseJson = new JSONObject(originString);


            String secret = BaseConstants.SECRET_CODE;
            // When the request tag is an EpayNetRequest with parameters, its sessionId picks the
            // key even if that sessionId is empty. Otherwise the response's sessionId is used,
            // except for a device_regist.htm url or a null url, which keep SECRET_CODE.
            if (timerInterceptor.request() != null && timerInterceptor.request().tag() != null
                    && timerInterceptor.request().tag() instanceof EpayNetRequest
                    && ((EpayNetRequest) timerInterceptor.request().tag()).reqParams != null) {
                //传了sessionId用动态key
                secret = HashUtil.shortenKey(((EpayNetRequest) timerInterceptor.request().tag()).reqParams.optString("sessionId"));
            } else if (url != null && !url.contains("device_regist.htm")) {
                secret = HashUtil.shortenKey(responseJson.optString("sessionId"));
            }
            // Only replies with operationResp 000000 have their signature checked. A mismatch
            // replaces the whole body with an FC0006 error JSON, while other result codes pass
            // through unverified.
            if ("000000".equals(responseJson.optString("operationResp"))){
                String s = HashUtil.md5Concat(msg, secret);
                if(!sign.equals(s)){
                    originString = String.format("{\"operationResp\":\"%s\",\"detailMsg\":\"%s\"}", "FC0006", "服务端返回签名错误");
                }
            }

        } catch (Exception e) {
            // Base64, UTF-8 or JSON failures in the block above land here, and the caller receives
            // an FC0004 error JSON instead of an exception.
            ExceptionUtil.handleException(e, "EP0143_P");
            originString = String.format("{\"operationResp\":\"%s\",\"detailMsg\":\"%s\"}", "FC0004", "服务器返回数据有误");
        }
        if (timerInterceptor.request().tag() != null)
            LogUtil.dMax("==================Response==================", "url:" + timerInterceptor.request().tag() + "\n body:" + originString + "\n" + timerInterceptor.headers());

        return originString;
    }

    public static Map<String, String> getParameter(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        try {
            // Each pair splits on its first '=' only, so "a=1&b&c=x=y" gives a→1, b→"" and c→x=y.
            // A decoding error stops the loop and returns the pairs collected so far.
            String[] parameters = uri.split("&");
            for (int i = 0; i < parameters.length; i++) {
                int index = parameters[i].indexOf("=");
                if (index < 0) {
                    map.put(URLDecoder.decode(parameters[i], "utf-8"), "");
                    continue;
                }
                String param = URLDecoder.decode(parameters[i].substring(0, index), "utf-8");
                String value = URLDecoder.decode(parameters[i].substring(index + 1), "utf-8");
                map.put(param, value);
            }
        } catch (Exception e) {
            ExceptionUtil.handleException(e, "EP0145_P");
        }
        return map;
    }

}
