/*
 * Holds the metadata of a preloaded web resource: MIME type, encoding, content encoding and
 * response message, plus the cookies and user agent of the upstream request. Only the message
 * getter adds behaviour.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.cache.preload;

import android.text.TextUtils;

import com.netease.libs.neimodel.BaseModel;

import java.util.Map;

/**
 * 资源响应信息
 */
public class ResponseInfo extends BaseModel {

    //Mime类型
    public String mimeType;
    //编码格式
    public String encodeType;
    //contentEncoding
    public String contentEncoding;
    //响应message。
    public String responseMsg;

    //本次请求上游的cookie
    public Map<String, String> cookies;
    //本次请求的useragent
    public String useragent;

    public String getResponseMsg() {
        // A null or empty message is replaced with "OK" and written back, so later direct reads of
        // the field see "OK" too.
        if (TextUtils.isEmpty(responseMsg)) {
            responseMsg = "OK";
        }
        return responseMsg;
    }


}
