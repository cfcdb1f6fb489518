/*
 * Plain holder of face-check settings plus two constant channel marks; OcrBillRequest sends ST as
 * its callChannel.
 */
package com.netease.epay.sdk.face.model;

public class FaceMain {
    public boolean isNeedSetShortPwd;
    public String livenessLevel;
    public String hackThreshold;
    public String livenessSeq;
    public String detectTimeout;
    public String suggestChannel;
    public static final String GZT = ""; // gzt mark
    public static final String ST = ""; // st mark
}
