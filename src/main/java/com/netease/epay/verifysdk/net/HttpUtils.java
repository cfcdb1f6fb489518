/*
 * Packs outgoing parameters into a signed form body of sign and msg, and unpacks incoming JSON
 * bodies that carry msg and sign fields. Incoming msg is decoded and its signature checked on
 * success results, and any decode failure is returned as error JSON text instead of being thrown.
 * The signing key is a fixed key when there is no session; otherwise it is derived by
 * DigestUtil2.extractKey from a session id.
 */
package com.netease.epay.verifysdk.net;

import android.text.TextUtils;

import com.netease.epay.verifysdk.SdkConfig2;
import com.netease.epay.brick.stface.util.ImageEncoder;
import com.netease.epay.verifysdk.session.SessionData;
import com.netease.epay.verifysdk.util.DigestUtil2;
import com.netease.epay.verifysdk.util.LogUtil2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {

    public static final MediaType FORM_MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");

    /**
     * 网络应答解码
     * @param request request
     * @param response response
     * @return 解码结果
     */
    public static String decryptResponse(String request, Response response) throws IOException {
        // bytes() consumes the body, so a response can be decrypted only once.
        String responseBodyBy64 = new String(response.body().bytes(), "utf-8");
        String responseBodyMsg = null;
        String nosign = null;
        try {
            JSONObject tempJson = new JSONObject(responseBodyBy64);
            responseBodyMsg = tempJson.optString("msg");
            nosign = tempJson.optString("sign");
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil2.error("error network response:" + responseBodyBy64);
        }
        // A body that is not JSON and a body with an empty msg both end here with an IOException
        // whose message starts with -103 and holds the raw body.
        if (TextUtils.isEmpty(responseBodyMsg)) {
            // 返回数据有问题
            throw new IOException("-103:" + responseBodyBy64);
        }

        String responseBodyByDecrypt;
        try {
            byte[] decryptedBytes = ImageEncoder.decode(responseBodyMsg);
            responseBodyByDecrypt = new String(decryptedBytes, "utf-8");
            JSONObject jsonRespMsg = null;
            try {
                jsonRespMsg = new JSONObject(responseBodyByDecrypt);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A null path or the device registration path uses the fixed key; every other path
            // uses a key from SessionData.sessionId. The signature over the encoded msg is
            // compared only when operationResp is 000000, and a mismatch replaces the whole result
            // with a -106 JSON, so non-success results pass unchecked.
            String key = request == null || request.contains("device_regist.htm") ? "<SIGN_KEY>" : DigestUtil2.extractKey(SessionData.sessionId);
            // 验签
            if ("000000".equals(jsonRespMsg.optString("operationResp"))
                    && !nosign.equals(DigestUtil2.md5WithSalt(responseBodyMsg, key))) {
                // 分别对应操作应答参数`operationResp`和详细信息应答参数`detailMsg`
                responseBodyByDecrypt = String.format("{\"operationResp\":\"%s\",\"detailMsg\":\"%s\"}",
                        "-106", "服务端返回签名错误");
            }
        } catch (Exception e) {
            // Decode and verify failures are not thrown but turned into a -103 JSON, so the caller
            // still receives parseable text.
            e.printStackTrace();
            responseBodyByDecrypt = String.format("{\"operationResp\":\"%s\",\"detailMsg\":\"%s\"}",
                    "-103", "服务器返回数据有误");
        }
        // Logs only in debug mode and only when the request has a tag, which HttpApi sets to the
        // ApiRequest.
        if (SdkConfig2.debugMode && response.request().tag() != null) {
            LogUtil2.debug("==================Response==================\n" +
                    " url:" + response.request().tag().toString() + "  \n body:" + responseBodyByDecrypt);
        }
        return responseBodyByDecrypt;
    }

    /**
     * Joins the entries as key=value pairs separated by &, URL-encoding values in UTF-8 but not
     * keys. The order follows Hashtable enumeration and is not fixed. Null params yield an empty
     * string.
     */
    public static String buildQueryString(Hashtable<String, String> params) {
        if (params != null) {
            StringBuffer sb = new StringBuffer();
            Enumeration<String> en = params.keys();
            while (en.hasMoreElements()) {
                String key = en.nextElement();
                if (key != null) {
                    String value = params.get(key);
                    sb.append(key);
                    sb.append('=');
                    try {
                        sb.append(URLEncoder.encode(value, "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        sb.append("");
                        // 这里不会有这个异常
                    }
                    sb.append('&');
                }
            }
            // 删掉最后的&
            if (sb.length() > 1)
                sb.deleteCharAt(sb.length() - 1);
            // For example, {sign=a, msg=b} gives sign=a&msg=b or msg=b&sign=a, with the trailing &
            // already removed; an empty table gives an empty string.
            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * 对用户数据进行加密
     *
     * @param params 待加密数据
     * @return 加密后的参数
     */
    public static RequestBody buildRequestBody(JSONObject params) throws UnsupportedEncodingException {
        // The JSON text is encoded from its UTF-8 bytes, and that encoded string is both signed
        // and sent as msg.
        String requestMsg = ImageEncoder.encode(params.toString().getBytes("utf-8"));

        String sessionId = params.optString("sessionId");
        // Parameters without a sessionId are signed with the fixed key; any other request uses a
        // key extracted from its own sessionId.
        String key = TextUtils.isEmpty(sessionId) ? "<SIGN_KEY>" : DigestUtil2.extractKey(sessionId);

        Hashtable<String, String> requestParams = new Hashtable<>();
        String mySign = DigestUtil2.md5WithSalt(requestMsg, key);

        requestParams.put("sign", mySign);
        requestParams.put("msg", requestMsg);
        // The result is a UTF-8 form body with exactly the sign and msg fields, in Hashtable
        // order.
        return RequestBody.create(FORM_MEDIA_TYPE, buildQueryString(requestParams).getBytes("utf-8"));
    }
}
