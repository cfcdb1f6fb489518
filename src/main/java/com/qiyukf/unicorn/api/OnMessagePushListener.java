/*
 * Single-method callback that receives a message string and a push-data string.
 */
package com.qiyukf.unicorn.api;

public interface OnMessagePushListener {

    void onPushListener(String msg, String pushData);
}
