package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.a_2;

public class FaceRecognitionResultEvent extends a_2 {
    /**
     * result stays 0 unless the sender assigns it.
     */
    public int result;
}
