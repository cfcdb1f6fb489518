/*
 * Base type for decoded server replies. It maps the common result, msg, url, cnMsg and btn fields
 * and keeps the config that subclasses need for decryption. Subclasses override onResponseDecoded
 * to decrypt and parse their payload, and many also override getCode and getMessage to read other
 * JSON keys.
 */
package com.netease.loginapi.library;

import android.text.TextUtils;

import com.netease.loginapi.BaseResponse;
import com.netease.loginapi.CryptoHelper;
import com.netease.loginapi.Header;
import com.netease.loginapi.NEConfig;
import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.expose.Reserved;
import com.netease.loginapi.expose.URSException;

import java.util.List;

public class URSBaseResponse extends BaseResponse implements Reserved {
    @SerializedKey(value = "result")
    public int code;

    @SerializedKey(value = "msg")
    public String message;

    @SerializedKey(value = "url")
    public String url; // 跳转到指定url

    @SerializedKey(value = "cnMsg")
    public String cnMsg;     // 异常信息

    @SerializedKey(value = "btn")
    public String btn;       // 按钮信息


    /**
     * Must be set through setConfig before getDecryptMessage or any subclass decode hook runs,
     * because all of them dereference it to decrypt.
     */
    public NEConfig mConfig;

    public URSBaseResponse() {

    }

    /**
     * Hook that runs after field mapping; it does nothing here, and subclasses throw URSException
     * from it to reject a reply.
     */
    public void onResponseDecoded() throws URSException {
    }

    public void setConfig(NEConfig config) {
        mConfig = config;
    }

    public void setResponseHeaders(List<Header> headers) {
        setHeaders(headers);
    }

    public String getBtn() {
        return btn;
    }

    public String getCnMsg() {
        return cnMsg;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null or empty messages are returned unchanged. Any other message is first passed through the
     * config's sm4Decrypt, then decrypted with the config's key. The message used is whatever
     * getMessage returns, so subclass overrides change the input.
     */
    public String getDecryptMessage() {
        if (TextUtils.isEmpty(getMessage())) {
            return getMessage();
        } else {
            return CryptoHelper.decrypt(mConfig.sm4Decrypt(getMessage()), mConfig.getKey());
        }
    }

    public String getUrl() {
        return url;
    }


    public void setBtn(String btn) {
        this.btn = btn;
    }

    public void setCnMsg(String cnMsg) {
        this.cnMsg = cnMsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
