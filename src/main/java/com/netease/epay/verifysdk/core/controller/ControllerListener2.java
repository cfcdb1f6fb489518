/*
 * The callback that a controller's finish reports to: onSuccess for code "000000", onError for any
 * other code.
 */
package com.netease.epay.verifysdk.core.controller;

public interface ControllerListener2 {
    void onSuccess(Object result);
    void onError(String errorCode, String msg, Object result);
}
