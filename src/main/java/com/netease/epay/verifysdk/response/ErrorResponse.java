/*
 * A response built from a code and a message passed in directly, without any JSON.
 */
package com.netease.epay.verifysdk.response;

public class ErrorResponse extends BaseResponse {
    public ErrorResponse(String operationResp, String detailMsg) {
        super(operationResp, detailMsg);
    }
}
