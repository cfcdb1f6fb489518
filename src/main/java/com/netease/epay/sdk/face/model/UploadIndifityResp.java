package com.netease.epay.sdk.face.model;

/**
 * The server's answer to the WeBank identity upload: what the WeBank face SDK's InputData needs
 * (faceId, sign, nonce, appId, userId, licence) and the order the result is later fetched by.
 */
public class UploadIndifityResp {
    public String faceId;
    public String sign;
    public String nonce;
    public String appId;
    public String userId;
    public String license;
    public String orderNo;
}
