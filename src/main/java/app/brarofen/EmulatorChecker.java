/*
 * Runs device checks on a dedicated background thread and keeps the device's BraroFen value
 * fetched and stored. start4 has to run first: it creates the HandlerThread and handler that
 * requestBraroFen and scheduleRepeatedChecks post to, registers a connectivity receiver, then
 * starts one request and the check schedule. Each check asks EmulatorDetector for a verdict and,
 * on either outcome, sends a map of device traits through the remote Tracing logger on
 * BackgroundExecutor. The singleton acts as the HttpCallback, storing a changed BraroFen value
 * from the reply. stop cancels pending work and clears the singleton.
 */
package app.brarofen;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.mail.android.wzp.logger.Tracing;
import com.netease.mobimail.log.ILogger;
import com.netease.yanxuan.application.AppConfig2;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.http.wzp.WzpExtraHeaders;
import com.netease.talnolor.http.wzp.WzpHeaders;
import com.netease.yanxuan.module.brarofen.BraroFenVo;

import app.account.UserSession;
import app.device.DeviceInfo;
import app.device.EmulatorDetector;
import app.task.BackgroundExecutor;
import app.util.DeviceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class EmulatorChecker implements HttpCallback {
    /**
     * Created lazily by getInstance and set back to null by stop, so a later getInstance builds a
     * fresh object.
     */
    public static EmulatorChecker instance;
    public HandlerThread thread;

    /**
     * Bound to the thread's looper in start4 and null before that, so every method that posts to
     * it depends on start4 having run.
     */
    public Handler handler;
    /**
     * The task reposts itself after each run. Once posted, it checks every 30 minutes (30 × 60 ×
     * 1000 = 1,800,000 ms) until stop removes the handler's callbacks.
     */
    public Runnable periodicTask = new Runnable() {
        @Override
        public void run() {
            check();
            handler.postDelayed(periodicTask, 30 * 60 * 1000L);
        }
    };

    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equalsIgnoreCase(intent.getAction())) {
                // The receiver acts only when a network is available and no BraroFen value is
                // stored yet. Once a value is stored, connectivity changes trigger nothing here.
                if(NetworkUtil.isNetworkAvailable() && TextUtils.isEmpty(DeviceUtil.getBraroFen())){
                    check();
                    requestBraroFen();
                }
            }
        }
    };

    public static EmulatorChecker getInstance() {
        // The second test inside the lock keeps a thread that waited on the lock from replacing an
        // instance created in the meantime.
        if (instance == null) {
            synchronized (EmulatorChecker.class) {
                if (instance == null) {
                    instance = new EmulatorChecker();
                }
            }
        }

        return instance;
    }

    public final void scheduleRepeatedChecks() {
        // This schedules two one-shot checks at (i + 1) × 2000 ms, that is 2000 and 4000 ms.
        // Together with periodicTask posted at once, three checks run within the first four
        // seconds.
        for (int i = 0; i < 2; i++) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    check();
                }
            }, (i + 1) * 2000);
        }
        handler.post(periodicTask);
    }

    public final void requestBraroFen() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The callback is this object, so the reply arrives in onHttpSuccessResponse or
                // onHttpErrorResponse.
                new BraroFenRequest().query(EmulatorChecker.this);
            }
        });

        // retry once if no trust id has been stored yet
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The test runs when the delayed task fires, 30 s later, so the second query is
                // skipped if the first reply already stored a value.
                if (TextUtils.isEmpty(DeviceUtil.getBraroFen())) {
                    new BraroFenRequest().query(EmulatorChecker.this);
                }
            }
        }, 30 * 1000L);
    }

    public void start4(Context context) {
        thread = new HandlerThread("trust");
        thread.start();
        // The handler has to exist before the receiver is registered and before the two posting
        // calls below, since all of them post to it.
        handler = new Handler(thread.getLooper());
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(connectivityReceiver, intentFilter);
        requestBraroFen();
        scheduleRepeatedChecks();
    }

    public void stop(Context context) {
        if (handler != null) {
            // Passing null removes every pending callback and message, which ends the periodicTask
            // loop and any pending 30 s retry.
            handler.removeCallbacksAndMessages(null);
        }
        // If thread.quit() throws, for example when start4 never ran and thread is null, the
        // exception is swallowed. The steps after it in the try, clearing instance and
        // unregistering the receiver, are then skipped.
        try {
            thread.quit();
            instance = null;
            context.unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onHttpErrorResponse(int requestId, String api, int errorCode, String errorMessage) {
        LogUtil.logDebugNoThrowable("talnolor", "id faild");
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String api, Object result) {
        // A null result is ignored and leaves any stored value as it was.
        if (result == null) {
            return;
        }

        BraroFenVo braroFenVo = (BraroFenVo) result;
        //get new id
        if (TextUtils.isEmpty(DeviceUtil.getBraroFen()) || !DeviceUtil.getBraroFen().equals(braroFenVo.braroFen)) {
            DeviceUtil.storeBraroFen(braroFenVo.braroFen);
            WzpHeaders.resetCachedHeaders();
        }
    }

    /**
     * check runs on whatever thread calls it: the handler thread when scheduled, and the main
     * thread when called from the connectivity receiver, which is registered without a handler.
     */
    public static void check() {
        runEmulatorCheck();
    }

    /**
     * 将设备特征上报
     *
     */
    public static void reportCheckResult(final Boolean isEmulator) {
        reportDeviceInfo(isEmulator);
    }

    /**
     * The map is built and sent on BackgroundExecutor rather than on the caller's thread. It goes
     * out as JSON under the SimulatorCheck tag with the primary username and the extra WZP
     * headers. Any exception from sending is swallowed, so a failed report is dropped.
     */
    public static void reportDeviceInfo(final Boolean isEmulator) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HashMap hashMap = new HashMap();
                hashMap.put("deviceId", DeviceUtil.getDeviceId());
                hashMap.put("cpuInfo", EmulatorDetector.getCpuInfo());
                hashMap.put("qemuKernel", EmulatorDetector.getQemuKernel());
                // The three IMEI values are gathered only below API 29 (Q); on newer versions
                // those keys are absent from the map.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    hashMap.put("imeiFinal", EmulatorDetector.getImeiFinal(AppContext.getContext()));
                    hashMap.put("imeiP", EmulatorDetector.getImeiP(AppContext.getContext()));
                    hashMap.put("imeiT", EmulatorDetector.getImeiT(AppContext.getContext()));
                }
                hashMap.put("hasQemuSocket", EmulatorDetector.hasQemuSocket());
                hashMap.put("hasQemuPipe", EmulatorDetector.hasQemuPipe());
                hashMap.put("qemuDriverInfo", EmulatorDetector.getQemuDriverInfo());
                hashMap.put("manufacturer", DeviceInfo.getManufacturer());
                hashMap.put("model", DeviceInfo.getModel());
                hashMap.put("device", DeviceInfo.getDevice());
                hashMap.put("cpuAbi", DeviceInfo.getCpuAbi());
                hashMap.put("sysVersion", Build.VERSION.SDK_INT +"");
                hashMap.put("appVersion", AppConfig2.versionName);
                hashMap.put("hasIMEIPermission", EmulatorDetector.hasPermission(AppContext.getContext(), Manifest.permission.READ_PHONE_STATE));
                try {
                    Tracing.INSTANCE().remoteMessage("SimulatorCheck", ILogger.LogLevel.REMOTE, UserSession.getPrimaryUsername(), JSON.toJSONString(hashMap), WzpExtraHeaders.buildExtraHeaders());
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * A report goes out on both outcomes: with a null verdict on failure and with the boolean on
     * success. Each outcome also logs the local time through Log.e.
     */
    public static void runEmulatorCheck() {
        EmulatorDetector.check(AppContext.getContext(), new EmulatorDetector.Callback() {

            @Override
            public void onFailure() {
                Log.e("EmulatorCheckService", " faild  time " + new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date()));
                EmulatorChecker.reportCheckResult(null);
            }

            @Override
            public void onResult(boolean isEmulator) {
                EmulatorChecker.reportCheckResult(isEmulator);
                Log.e("EmulatorCheckService", " Success " + isEmulator + " time " + new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date()));

            }
        });
    }
}
