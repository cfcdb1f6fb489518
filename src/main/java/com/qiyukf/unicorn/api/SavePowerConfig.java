package com.qiyukf.unicorn.api;

import java.io.Serializable;

/**
 * When the connection may be dropped while the app is in the background, and what wakes it.
 */
public class SavePowerConfig implements Serializable {
    public int activeDelay;
    public String deviceIdentifier;
}
