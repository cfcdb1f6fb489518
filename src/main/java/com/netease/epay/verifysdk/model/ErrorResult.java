package com.netease.epay.verifysdk.model;

/**
 * A failure made on this side: no answer, or one that could not be read.
 */
public class ErrorResult extends BaseResult {
    public ErrorResult(String code, String message) {
        super(code, message);
    }
}
