/*
 * Singleton facade over several push channels. init2 asks the candidates in a fixed order and
 * keeps the first one whose isEnabled is true, then initializes it. On success it runs
 * syncBackgroundState on a pool thread. The other methods delegate to the chosen channel; before
 * one is chosen they return null or false, or do nothing. getInstance also starts a
 * ThirdPushThread HandlerThread whose looper backs the static handler that post2 uses.
 */
package push;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.push.util.RomUtils;
import app.push.util.ThreadPoolManager;
import app.push.huawei.HuaweiPushManager;
import app.dorvavia.HeytapPushClient;
import com.netease.talnolor.push.PushConfig;
import push2.HonorPushProvider;
import app.push.flyme.FlymePushManager;
import app.push.vivo.VivoPushChannel;

public class PushManager2 implements PushChannel2 {
    public static Handler handler;
    public PushChannel2 channel = null;

    public static volatile PushManager2 instance;

    /**
     * Double-checked locking on the volatile instance. handler is assigned before the volatile
     * write, so a caller that sees the instance also sees the handler.
     */
    public static PushManager2 getInstance() {
        if (instance == null) {
            synchronized (PushManager2.class) {
                if (instance == null) {
                    //初始化handler
                    HandlerThread handlerThread = new HandlerThread("ThirdPushThread");
                    handlerThread.start();
                    handler = new PushHandler(handlerThread.getLooper());
                    instance = new PushManager2();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean init2(Application context) {
        // Set before any candidate is asked isEnabled or initialized.
        PushConfig.application = context;
        // 按顺序选出第一个可用的推送通道
        channel = pickEnabledChannel(
                app.push2.PushManager2.getInstance(),
                HonorPushProvider.getInstance(),
                HuaweiPushManager.getInstance(),
                FlymePushManager.getInstance(),
                VivoPushChannel.getInstance(),
                HeytapPushClient.getInstance()
        );
        // With no enabled candidate, channel stays null and init2 returns false.
        if (channel != null) {
            boolean success = channel.init2(context);
            // Background state is synced only after the chosen channel initialized successfully.
            if (success) {
                syncBackgroundState();
            }
            return success;
        }
        return false;
    }

    @Override
    public void setInBackground(boolean inBackground) {
        if (channel != null) {
            channel.setInBackground(inBackground);
        }
    }

    /**
     * Returns null for a null array; when several candidates are enabled, the earliest one wins.
     */
    public final PushChannel2 pickEnabledChannel(PushChannel2... candidates) {
        if (candidates == null) {
            return null;
        }
        for (PushChannel2 candidate : candidates) {
            if (candidate.isEnabled()) {
                return candidate;
            }
        }
        return null;
    }

    /**
     * Runs the task on the push thread, creating the singleton and thread on first use.
     */
    public static void post2(Runnable runnable) {
        getInstance().getHandler().post(runnable);
    }

    public Handler getHandler() {
        return PushManager2.handler;
    }

    /**
     * 同步后台的状态，需要在子线程执行
     */
    public void syncBackgroundState() {
        // isNotificationEnabled is evaluated on the executor thread, and its result is passed as
        // the setInBackground argument.
        ThreadPoolManager.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                setInBackground(RomUtils.isNotificationEnabled());
            }
        });
    }

    /**
     * Adds nothing to Handler beyond binding it to the given looper.
     */
    public static class PushHandler extends Handler {
        public PushHandler(Looper looper) {
            super(looper);
        }
    }

    @Override
    public String getToken() {
        // Null until init2 has chosen a channel.
        return channel != null ? channel.getToken() : null;
    }

    @Override
    public boolean isEnabled() {
        // False both before a channel is chosen and when the chosen one reports itself disabled.
        return channel != null && channel.isEnabled();
    }
}
