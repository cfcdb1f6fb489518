/*
 * Fetches the device id with a 2000 ms limit passed to the loader and stores it in
 * NTESCSDevice.deviceId. It then releases any thread waiting on NTESCSDevice.deviceIdLatch.
 */
package com.netease.mobsec.device;

import android.content.Context;

import java.util.concurrent.CountDownLatch;

public class DeviceIdFetcher implements Runnable {
    public final Context context;

    public DeviceIdFetcher(NTESCSDevice device, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        String deviceId = null;
        try {
            deviceId = DeviceInfoLoader.fetchDeviceInfo(this.context, 2000L).id;
        } catch (Exception e) {
            // the id stays null on failure
        }
        // Assigned even on failure, so an earlier id is replaced by null.
        NTESCSDevice.deviceId = deviceId;
        CountDownLatch latch = NTESCSDevice.deviceIdLatch;
        if (latch != null) {
            latch.countDown();
        }
    }
}
