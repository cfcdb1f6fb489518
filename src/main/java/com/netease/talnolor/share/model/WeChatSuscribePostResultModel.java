/*
 * Holds an int error code and a message text, with no base class.
 */
package com.netease.talnolor.share.model;

public class WeChatSuscribePostResultModel {
    public int errcode;
    public String errmsg;
}
