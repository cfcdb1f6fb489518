/*
 * Event-bus payload carrying one int result code, 0 by default.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
public class FaceRecognitionResultEvent extends EventBase {
    public int result;
}
