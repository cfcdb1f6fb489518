/*
 * A bound service that reports, across the binder, its process id and whether the device looks
 * like an emulator. When destroyed it ends its whole process after a short delay.
 */
package com.netease.deviceid.jni;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import emulator.IEmulatorCheck;

public class EmulatorCheckService extends Service {
    /**
     * Created with the service, so it posts to the thread that constructs the service.
     */
    public Handler handler = new Handler();

    public IEmulatorCheck.EmulatorCheckStub binder = new IEmulatorCheck.EmulatorCheckStub() {
        @Override
        public int getPid() throws RemoteException {
            // This returns the service's own process id, which lets a client in another process
            // identify it.
            return android.os.Process.myPid();
        }

        @Override
        public boolean isEmulator() throws RemoteException {
            return EmulatorDetectUtil.isEmulator();
        }

        @Override
        public void ping() throws RemoteException {
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the service, it is not recreated.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After 500 ms the process exits. This runs after super.onDestroy, so the service's
        // teardown finishes first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, 500);
    }
}
