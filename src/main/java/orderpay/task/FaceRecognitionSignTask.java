/*
 * Requests a face recognition platform signature, identified either by a login id and token pair
 * or by a single outer account id, with the reply parsed as FaceRecognitionPlatformVO.
 */
package orderpay.task;

import app.http.request.HttpRequest;

import com.netease.talnolor.httptask.orderpay.FaceRecognitionPlatformVO;

/**
 * 刷脸签名
 */
public class FaceRecognitionSignTask extends HttpRequest {

    public FaceRecognitionSignTask(String loginId, String loginToken) {
        super(0);
        mQueryParamsMap.put("loginId", loginId);
        mQueryParamsMap.put("loginToken", loginToken);
    }

    public FaceRecognitionSignTask(String outerAccountId) {
        super(0);
        mQueryParamsMap.put("outerAccountId", outerAccountId);
    }

    @Override
    public Class getModelClass() {
        return FaceRecognitionPlatformVO.class;
    }

    @Override
    public String getApi() {
        return null;
    }

    /**
     * Unlike the other tasks, the endpoint is given here as a complete absolute URL, while getApi
     * returns null.
     */
    @Override
    public String getUrl() {
        return "https://sign.shop.example/xhr/faceRecognition/platformSign.json";
    }

}
