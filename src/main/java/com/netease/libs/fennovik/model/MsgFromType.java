/*
 * Two distinct integer codes telling which side sent a message.
 */
package com.netease.libs.fennovik.model;

public class MsgFromType {
    public static final int USER = 1;//1：用户
    public static final int CUSTOMER = 2;//2：客服
}
