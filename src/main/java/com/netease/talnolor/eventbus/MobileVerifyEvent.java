/*
 * Event-bus payload for a mobile verification outcome, with result compared against SUCCESS (0) or
 * FAILED (-1), plus a mobile string, a needMobile flag and a caller tag. Every field has a getter
 * and a setter, so the event can be built empty and filled in.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public class MobileVerifyEvent extends EventBase {
    public static final int SUCCESS = 0;
    public static final int FAILED = -1;

    private int result;
    private String mobile;
    private boolean needMobile;
    private int tag;


    /**
     * The shorter form defaults needMobile to true, so new MobileVerifyEvent(SUCCESS, m, t) equals
     * the four-argument call with true.
     */
    public MobileVerifyEvent(int result, String mobile, int tag) {
        this(result, mobile, true, tag);
    }

    public MobileVerifyEvent(int result, String mobile, boolean needMobile, int tag) {
        this.result = result;
        this.mobile = mobile;
        this.needMobile = needMobile;
        this.tag = tag;
    }

    /**
     * With this constructor result is 0, which equals SUCCESS, until setResult is called.
     */
    public MobileVerifyEvent() {
    }

    public String getMobile() {
        return mobile;
    }

    public int getResult() {
        return result;
    }

    public int getTag() {
        return tag;
    }

    public boolean isNeedMobile() {
        return needMobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNeedMobile(boolean needMobile) {
        this.needMobile = needMobile;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
