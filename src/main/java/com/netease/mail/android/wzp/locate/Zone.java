/*
 * Wraps an integer region code in an immutable value; BJ_CNC holds code 0.
 */
package com.netease.mail.android.wzp.locate;

/**
 * 地区编码常数
 *
 */
public class Zone {

    public final int zone;

    public static final Zone BJ_CNC = new Zone(0);

    public Zone(int id) {
        this.zone = id;
    }

    public int getZone() {
        return zone;
    }

}
