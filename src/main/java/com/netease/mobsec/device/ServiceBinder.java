/*
 * Binds to a device service in another package and reads an id and a support flag through
 * RemoteInterface. bindDeviceService checks that the package is installed, binds, takes the binder
 * from BinderConnection, and wraps it locally or through the Stub proxy. After a successful bind
 * it always unbinds. Any failed step gives null. decode turns the constants' char arrays into
 * strings, and executor is a small pool that drops excess work.
 */
package com.netease.mobsec.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ServiceBinder {
    public static final String serviceAction = decode(new char[]{}, "");

    public static final String serviceName = decode(new char[]{}, "");

    /**
     * With zero core threads and a queue of 2048, tasks queue behind one worker. Up to 3 threads
     * start only once the queue is full, and further tasks are discarded without error.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(2048), new ThreadPoolExecutor.DiscardPolicy());

    public static ServiceResult bindDeviceService(Context context) {
        ServiceResult result = null;
        BinderConnection connection;

        try {
            // Used only as an installed check; a missing package throws NameNotFoundException,
            // which leads to a null result.
            context.getPackageManager().getPackageInfo(DeviceInfoLoader.getServicePackage(context), 128);

            connection = new BinderConnection();
            Intent mIntent = new Intent(decode(new char[]{}, ""));
            mIntent.setPackage(DeviceInfoLoader.getServicePackage(context));
            // A refused bind returns null before the finally block, so no unbind is attempted.
            if (!context.bindService(mIntent, connection, Context.BIND_AUTO_CREATE)) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException exception) {
            return null;
        }

        try {
            IBinder binder = connection.getBinder();
            RemoteInterface resultBinder;
            if (binder == null) {
                resultBinder = null;
            } else {
                IInterface local = binder.queryLocalInterface("");
                // A same-process implementation is used directly; otherwise the Stub proxy
                // forwards calls through the binder.
                if (local instanceof RemoteInterface) {
                    resultBinder = (RemoteInterface) local;
                } else {
                    resultBinder = new RemoteInterface.Stub.Proxy(binder);
                }
            }
            result = new ServiceResult(resultBinder.getId(), resultBinder.isSupported());
        } catch (Exception exception) {
            // no result when the remote call fails
        } finally {
            try {
                // Runs whether the remote calls succeeded or threw, and errors from unbinding are
                // ignored.
                context.unbindService(connection);
            } catch (Exception exception) {
            }
        }
        return result;
    }

    // decodes an obfuscated string in place with the given key
    public static String decode(char[] chars, String key) {
        // The key repeats by index modulo its length. Chars above U+00FF are XORed with the key
        // char's low byte. Others go through a fixed byte-wise rotate, add and XOR sequence and
        // keep one byte. The input array is overwritten in place.
        int keyLength = key.length();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c > '\u00ff') {
                chars[i] = (char) ((c ^ 0xff & key.charAt(i % keyLength)) & 0xffff);
            } else {
                int first = ((((c << 7 | c >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 148 & 0xff;
                int second = ((first << 7 & 0xff ^ first >> 1 & 0xff) & 0xff) - 108 & 0xff;
                chars[i] = (char) (((second << 5 & 0xff | second >> 3 & 0xff) & 0xff ^ key.charAt(i % keyLength)) & 0xff & 0xff);
            }
        }
        return new String(chars);
    }

    /**
     * Holds only the id; the supported flag passed to the constructor is not kept.
     */
    public static final class ServiceResult {
        public final String id;

        public ServiceResult(String id, boolean supported) {
            this.id = id;
        }
    }
}
