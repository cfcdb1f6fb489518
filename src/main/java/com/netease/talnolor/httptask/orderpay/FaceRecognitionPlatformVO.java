/*
 * Holds a platform id, a signature and two long time values, with no logic.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class FaceRecognitionPlatformVO extends BaseModel {

    public String appPlatformId;
    public long platformSignExpireTime;
    public long appPlatformTime;
    public String appPlatformSign;

}
