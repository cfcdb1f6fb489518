package com.qiyukf.unicorn.api.event;

import java.io.Serializable;

/**
 * The host app's hooks into SDK events.
 */
public class SDKEvents implements Serializable {
    public transient EventProcessFactory eventProcessFactory;
}
