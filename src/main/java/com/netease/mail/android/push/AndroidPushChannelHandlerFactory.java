/*
 * Abstract factory; subclasses decide how createInstance yields an AndroidPushChannelHandler.
 */
package com.netease.mail.android.push;

public abstract class AndroidPushChannelHandlerFactory {

    public abstract AndroidPushChannelHandler createInstance();

}
