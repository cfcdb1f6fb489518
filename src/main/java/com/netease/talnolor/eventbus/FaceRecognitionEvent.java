/*
 * Mutable event-bus payload bundling a platform VO, a verify token and an int array of face
 * actions.
 */
package com.netease.talnolor.eventbus;

import com.netease.hearttouch.hteventbus.EventBase;
import com.netease.talnolor.httptask.orderpay.FaceRecognitionPlatformVO;

public class FaceRecognitionEvent extends EventBase {
    public FaceRecognitionPlatformVO faceRecognitionPlatformVO;
    public String verifyToken;
    public int[] faceActions;
}
