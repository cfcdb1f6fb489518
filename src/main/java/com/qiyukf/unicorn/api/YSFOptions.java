/*
 * Holds the host app's settings. Only the non-transient fields take part in Java serialization.
 */
package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.event.SDKEvents;

import java.io.Serializable;

/**
 * The host app's settings and listeners for the customer-service SDK.
 */
public class YSFOptions implements Serializable {

    public StatusBarNotificationConfig statusBarNotificationConfig;
    public UICustomization uiCustomization;
    public boolean logSwitch;
    public boolean autoTrackUser = true;
    /**
     * The transient listener fields are skipped by Java serialization, so a deserialized copy of
     * these options has all of them null and they must be set again.
     */
    public transient QuickEntryListener quickEntryListener;
    public transient OnMessageItemClickListener onMessageItemClickListener;
    public transient OnStatisticListener onStatisticListener;
    public transient OnMessagePushListener onMessagePushListener;
    public transient OnLocalVideoListener onLocalVideoListener;
    public SDKEvents sdkEvents;
}
