/*
 * Subclasses receive each outcome as an Event; pageStarted is an optional hook that does nothing
 * by default.
 */
package com.netease.epay.verifysdk.open;

public abstract class CallBack {

    public abstract void result(Event event);

    public void pageStarted() {

    }

    public static class Event {
        public boolean isSuccess;
        public String errorCode;
        public String errorMsg;
        public Object result;
    }
}
