/*
 * Decoded login reply, read as text. Result code 670 only carries a captureVersion in the
 * description. Other codes carry a URL-query message whose encrypted "result" value decrypts to
 * another query string. Code 428 yields second-check data, and other codes yield token, ssn and
 * username. getExposedData returns the capture version string when one was found; otherwise it
 * returns an account object.
 */
package com.netease.loginapi.library.vo;

import android.text.TextUtils;

import com.netease.loginapi.CryptoHelper;
import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.URSMailAccount;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.library.URSTextResponse;
import com.netease.loginapi.util.Commons;

import java.util.Map;

public class RLogin extends URSTextResponse implements Exposed {
    @SerializedKey("token")
    public String token;               // 登录了token

    @SerializedKey("ssn")
    public String ssn;                 // 内部账号可读id

    @SerializedKey("username")
    public String username;            // username

    @SerializedKey("captureVersion")
    public String captureVersion;

    public SecondCheck secondVerify;


    @Override
    public void onResponseDecoded() throws URSException {
        // Code 670 reads only the description, as newline-separated key=value lines. For example
        // "captureVersion=3\nx=y" sets captureVersion to "3". A missing description simply
        // returns.
        if (getCode() == 670) {
            String message = getDescription();
            if (message == null) return;
            String[] kvs = message.split("\n");

            for (String kv : kvs) {
                String[] pair = kv.split("=");
                // split("=") keeps only the text between the first and second '=', so
                // "captureVersion=a=b" yields "a". Lines without '=' are skipped.
                if (pair.length > 1 && pair[0].equalsIgnoreCase("captureVersion")) {
                    captureVersion = pair[1];
                }
            }
            return;
        }
        Map<String, String> decodeContent = Commons.parseURLQueryParam(getMessage());
        if (decodeContent != null) {
            // Only the "result" entry of the outer query is used, and it is still encrypted at
            // this point.
            String content = decodeContent.get("result");   //result字段
            if (!TextUtils.isEmpty(content)) {
                //对result字段解密
                Map<String, String> decodeResult = Commons.parseURLQueryParam(CryptoHelper.decrypt(mConfig.sm4Decrypt(content), mConfig.getKey()));

                if (getCode() == 428) {
                    secondVerify = new SecondCheck(decodeResult.get("mobile"),
                            decodeResult.get("verifyType"),
                            decodeResult.get("verifyMobileTicket"),
                            decodeResult.get("upMessage"),
                            decodeResult.get("upNumber"));
                } else {
                    this.token = decodeResult.get("token");
                    // The ssn field is filled from the decrypted "username" entry and username
                    // from "aliasuser". The field names do not match the keys.
                    this.ssn = decodeResult.get("username");
                    this.username = decodeResult.get("aliasuser");
                }


                // Success needs token and username both non-empty or a second-check object. Any
                // other outcome, including an empty or missing result, falls through to IO error
                // 1007.
                if (Commons.notEmpty(token, username) || Commons.notEmpty(secondVerify)) {
                    return;
                }
            }
        }
        throw URSException.ofIO(1007, "解析登录返回数据失败");
    }

    @Override
    public Object getExposedData(boolean exposeToURSClient) {
        // A capture version takes precedence over any account data, so callers receive a String in
        // that case.
        if (!TextUtils.isEmpty(getCaptureVersion())) {
            return getCaptureVersion();
        }
        // Only code 428 attaches the second-check data to the account.
        if (getCode() == 428) {
            return new URSMailAccount(ssn, username, token, secondVerify);
        } else {
            return new URSMailAccount(ssn, username, token);
        }
    }

    public String getCaptureVersion() {
        return captureVersion;
    }

    public String getSSN() {
        return ssn;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public void setCaptureVersion(String captureVersion) {
        this.captureVersion = captureVersion;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
