/*
 * Holds one public mutable long value, with no unit or conversion applied.
 */
package com.netease.yanxuan.module.search.model;

public class TimeStampModel {
    public long timeStamp;

}
