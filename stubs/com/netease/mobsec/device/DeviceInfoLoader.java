// Stand-in for the device-id service SDK (mobsec), which the tree lacks and which is not rebuilt (a device service): written from its callers.
package com.netease.mobsec.device;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Asks the device service for the device id. No device service is installed here, so its
 * package is empty and the bind finds nothing.
 */
public class DeviceInfoLoader {

    public static String getServicePackage(Context context) {
        return "";
    }

    /**
     * The service's answer, or null when none came within the timeout.
     */
    public static ServiceBinder.ServiceResult fetchDeviceInfo(final Context context, long timeoutMillis) throws Exception {
        return ServiceBinder.executor.submit(new Callable<ServiceBinder.ServiceResult>() {
            @Override
            public ServiceBinder.ServiceResult call() {
                return ServiceBinder.bindDeviceService(context);
            }
        }).get(timeoutMillis, TimeUnit.MILLISECONDS);
    }
}
