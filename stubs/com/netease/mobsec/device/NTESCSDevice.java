// Stand-in for the device-id service SDK (mobsec), which the tree lacks and which is not rebuilt (a device service): written from its callers.
package com.netease.mobsec.device;

import java.util.concurrent.CountDownLatch;

/**
 * The device id that the device service gave, and the latch its fetch counts down.
 */
public class NTESCSDevice {
    public static volatile String deviceId;
    public static volatile CountDownLatch deviceIdLatch;
}
