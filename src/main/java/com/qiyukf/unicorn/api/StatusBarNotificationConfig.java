package com.qiyukf.unicorn.api;

import android.app.Activity;

import java.io.Serializable;

/**
 * The status-bar notice for a message that arrives while the chat is not shown.
 */
public class StatusBarNotificationConfig implements Serializable {

    public int notificationSmallIconId;
    public Class<? extends Activity> notificationEntrance;
    public String contentTitle;
}
