/*
 * Requests a face-recognition platform signature in one of two ways: a login id and token pair, or
 * a single outer account id. Each constructor fills only its own query keys. Unlike the other
 * requests in this package, it extends QueryRequest, returns a full absolute URL from getUrl, and
 * returns null from getApi.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.hearttouch.hthttp.QueryRequest;

public class FaceRecognitionSignRequest extends QueryRequest {

    public FaceRecognitionSignRequest(String loginId, String loginToken) {
        super(0);
        mQueryParamsMap.put("loginId", loginId);
        mQueryParamsMap.put("loginToken", loginToken);
    }
    public FaceRecognitionSignRequest(String outerAccountId) {
        super(0);
        mQueryParamsMap.put("outerAccountId", outerAccountId);
    }
    @Override
    public String getUrl() {
        return "https://auth.mall.example/xhr/faceRecognition/platformSign.json";
    }

    @Override
    public String getApi() {
        return null;
    }

    @Override
    public Class getModelClass() {
        return FaceRecognitionPlatformVO.class;
    }

}
