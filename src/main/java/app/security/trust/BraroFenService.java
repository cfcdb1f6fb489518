/*
 * Keeps a braroFen value for the device and reports emulator check results. start creates a
 * private handler thread, registers for connectivity changes and queues a device info request,
 * with a second attempt after 30 seconds if no value has arrived. It also queues emulator checks
 * at 2 and 4 seconds, plus one that runs at once and then repeats. A successful reply stores a new
 * or changed value under key_trust_id and resets cached device info. stop removes pending work,
 * unregisters the receiver, quits the thread and drops the singleton.
 */
package app.security.trust;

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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.mail.android.wzp.logger.Tracing;
import com.netease.mobimail.log.ILogger;
import com.netease.talnolor.http.wzp.WzpExtraHeaders;
import com.netease.yanxuan.httptask.brarofen.BraroFenVo;

import com.netease.yanxuan.application.AppConfig2;
import com.netease.yanxuan.application.AppContext;
import app.device.DeviceInfo;
import app.device.EmulatorDetector;
import app.http.request.ResponseCallback;
import e.i.r.p.device.DeviceInfoTask;
import app.prefs.PreferenceHelper;
import app.prefs.accessors.UserSession2;
import app.util3.DeviceUtil;
import app.util3.LogUtils2;
import app.task.BackgroundExecutor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class BraroFenService implements ResponseCallback {

    /**
     * In-memory copy of the stored value, loaded lazily by getBraroFen.
     */
    public String braroFen;
    public static BraroFenService instance;
    public HandlerThread handlerThread;
    /**
     * Handler on the "trust" thread that start creates; it is null before start, and the posting
     * methods depend on it.
     */
    public Handler handler;
    // Repeats the emulator check every 30 minutes
    public Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            requestEmulatorCheck();
            // Re-posting itself after each run keeps the cycle going until stop removes all
            // callbacks from the handler.
            handler.postDelayed(checkRunnable, 1800000L);
        }
    };
    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a connectivity broadcast with the network up counts. Work starts only when no
            // value is stored yet, so regaining the network after a value exists does nothing.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equalsIgnoreCase(intent.getAction()) && NetworkUtil.isNetworkAvailable()) {
                String braroFen = getBraroFen();
                if (TextUtils.isEmpty(braroFen)) {
                    requestEmulatorCheck();
                    requestBraroFenWithRetry();
                }
            }
        }
    };

    /**
     * Lazily creates the single instance, checking again inside a class lock so that concurrent
     * first callers share one object; stop resets it, so a later call builds a fresh one.
     */
    public static BraroFenService getInstance() {
        if (instance == null) {
            synchronized (BraroFenService.class) {
                if (instance == null) {
                    instance = new BraroFenService();
                }
            }
        }
        return instance;
    }

    public final void scheduleRetries() {
        // Two one-off checks are queued at (i + 1) * 2000 ms, that is 2000 ms and 4000 ms after
        // this call.
        for (int i = 0; i < 2; i++) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestEmulatorCheck();
                }
            }, 2000 * (i + 1));
        }
        // Posting the repeating runnable now gives an immediate check that then recurs.
        handler.post(checkRunnable);
    }

    /**
     * Queues a device info request at once and a second one after 30 seconds. The second request
     * is sent only if no value has been stored by then, and both report back to this service's
     * callbacks.
     */
    public final void requestBraroFenWithRetry() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                DeviceInfoTask deviceInfoTask = new DeviceInfoTask();
                deviceInfoTask.query(BraroFenService.this);
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String braroFen = getBraroFen();
                if (TextUtils.isEmpty(braroFen)) {
                    DeviceInfoTask deviceInfoTask = new DeviceInfoTask();
                    deviceInfoTask.query(BraroFenService.this);
                }
            }
        }, 30000L);
    }

    /**
     * Falls back to the key_trust_id preference, with a null default, when the field is null or
     * empty; synchronized so that the check and the load are not interleaved between threads.
     */
    public synchronized String getBraroFen() {
        if (TextUtils.isEmpty(braroFen)) {
            braroFen = PreferenceHelper.getDefaultString("key_trust_id", null);
        }
        return braroFen;
    }

    /**
     * The handler is created before the receiver is registered and work is queued, because both
     * the receiver and the queued requests post to it.
     */
    public void start(final Context context) {
        handlerThread = new HandlerThread("trust");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        IntentFilter connectivityChangeFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(connectivityReceiver, connectivityChangeFilter);

        requestBraroFenWithRetry();

        scheduleRetries();
    }

    public void stop(Context context) {
        // Passing null removes every pending runnable and message, including the repeating check.
        handler.removeCallbacksAndMessages(null);
        context.unregisterReceiver(connectivityReceiver);
        handlerThread.quit();

        instance = null;
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String requestTag, Object resultModel) {
        if (resultModel == null) {
            return;
        }
        // The cast assumes the response model is a BraroFenVo.
        BraroFenVo braroFenVo = (BraroFenVo) resultModel;
        // The value is written only when nothing is stored yet or the reply differs. For a stored
        // "a", a reply "a" changes nothing, while a reply "b" overwrites it and resets device
        // info.
        if (TextUtils.isEmpty(getBraroFen()) || !getBraroFen().equals(braroFenVo.braroFen)) {
            PreferenceHelper.putDefaultString("key_trust_id", braroFenVo.braroFen);
            DeviceUtil.resetDeviceInfo();
        }
    }

    @Override
    public void onHttpErrorResponse(int requestId, String requestTag, int errorCode, String errorMsg) {
        LogUtils2.debug("talnolor", "id faild");
    }

    /**
     * Runs the emulator detector and forwards its verdict to reportEmulator, or null when the
     * check fails.
     */
    public static void requestEmulatorCheck() {
        EmulatorDetector.checkEmulator(AppContext.getContext(), new EmulatorDetector.EmulatorCallback() {
            @Override
            public void onSuccess(boolean isEmulator) {
                reportEmulator(isEmulator);
                Log.e("EmulatorCheckService", " Success " + isEmulator + " time " + new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date()));
            }

            @Override
            public void onFailure() {
                Log.e("EmulatorCheckService", " faild  time " + new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date()));
                reportEmulator(null);
            }
        });
    }

    /**
     * Gathers device and emulator signals on a background executor and records the verdict as the
     * Emulator user property in Firebase Analytics. It then sends the map as JSON in a remote log
     * message; a null result is recorded as "crash".
     */
    public static void reportEmulator(final Boolean result) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, Object> simulatorCheck = new HashMap<>();
                simulatorCheck.put("deviceId", DeviceUtil.getDeviceId());
                simulatorCheck.put("cpuInfo", EmulatorDetector.getCpuInfo());
                simulatorCheck.put("qemuKernel", EmulatorDetector.getQemuKernel());
                simulatorCheck.put("imeiFinal", EmulatorDetector.getImeiFinal(AppContext.getContext()));
                simulatorCheck.put("imeiP", EmulatorDetector.getImeiP(AppContext.getContext()));
                simulatorCheck.put("imeiT", EmulatorDetector.getImeiT(AppContext.getContext()));
                simulatorCheck.put("hasQemuSocket", EmulatorDetector.hasQemuSocket());
                simulatorCheck.put("hasQemuPipe", EmulatorDetector.hasQemuPipe());
                simulatorCheck.put("qemuDriverInfo", EmulatorDetector.getQemuDriverInfo());

                simulatorCheck.put("manufacturer", DeviceInfo.getManufacturer());
                simulatorCheck.put("model", DeviceInfo.getModel());
                simulatorCheck.put("device", DeviceInfo.getDevice());
                simulatorCheck.put("cpuAbi", DeviceInfo.getCpuAbi());
                simulatorCheck.put("sysVersion", String.valueOf(Build.VERSION.SDK_INT));
                simulatorCheck.put("appVersion", AppConfig2.versionName);
                simulatorCheck.put("hasIMEIPermission", EmulatorDetector.hasPermission(AppContext.getContext(), Manifest.permission.READ_PHONE_STATE));
                // Any exception from the analytics or remote log calls is swallowed, so a failed
                // report is dropped without notice.
                try {
                    if (result != null) {
                        simulatorCheck.put("emulatorFromCache", String.valueOf(result));
                        FirebaseAnalytics.getInstance(AppContext.getContext()).setUserProperty("Emulator", String.valueOf(result));
                    } else {
                        simulatorCheck.put("emulatorFromCache", "crash");
                        FirebaseAnalytics.getInstance(AppContext.getContext()).setUserProperty("Emulator", "crash");
                    }
                    Tracing.INSTANCE().remoteMessage("SimulatorCheck", ILogger.LogLevel.REMOTE, UserSession2.getPrimaryUsername(), JSON.toJSONString(simulatorCheck), WzpExtraHeaders.buildExtraHeaders());
                } catch (Exception ignore) {
                }
            }
        });
    }

}
