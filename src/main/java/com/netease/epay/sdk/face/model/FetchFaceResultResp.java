package com.netease.epay.sdk.face.model;

/**
 * The server's answer to the WeBank face result query: a success answer means the face passed;
 * the order and the server's own result fields come with it.
 */
public class FetchFaceResultResp {
    public String orderNo;
    public String result;
    public String verifyId;
}
