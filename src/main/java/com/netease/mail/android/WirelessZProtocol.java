/*
 * Singleton entry point that prepares the push and networking runtime for an Android app. Only
 * `init` fills in the application context, private storage directory, public key, server-locate
 * caches, runtime identity, tracing, `Push` service, loggers, configuration and connectivity
 * receivers. `init` must run before `enableANR` or `disableANR`, because `configuration` stays
 * null until then. The single-thread `wzpFGRunner` is shared with `Push`. Those two methods and
 * `init` toggle the stored ANR flag and start the shared watchdog thread, whose loop keeps running
 * while that flag is set.
 */
package com.netease.mail.android;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.netease.mail.android.bugs.anr.ANRWatchDog;
import com.netease.mail.android.log.FileLogger;
import com.netease.mail.android.log.LogCatLogger;
import com.netease.mail.android.log.WZPLogger2;
import com.netease.mail.android.push.AckedMessagesImpl;
import com.netease.mail.android.push.Push;
import com.netease.mail.android.push.PushNetworkReceiver;
import com.netease.mail.android.wzp.WZP;
import com.netease.mail.android.wzp.WZPRuntime;
import com.netease.mail.android.wzp.locate.LocateServers;
import com.netease.mail.android.wzp.logger.OS_TYPE;
import com.netease.mail.android.wzp.logger.Tracing;
import com.netease.mail.android.wzp.push.AckedMessages;
import com.netease.mobimail.log.ILogger;
import com.netease.mobimail.log.Logger2;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WirelessZProtocol {

    public static final String WZP_VERSION = "1.0";

    /**
     * Eagerly created when the class loads, so the constructor's call into `WZPRuntime` happens
     * then, before any `init` call.
     */
    private static WirelessZProtocol wzp = new WirelessZProtocol();

    /**
     * Runs its tasks one at a time in submission order; handed to `Push` in `init` and exposed
     * through `getWZPFgRunner`.
     */
    private ExecutorService wzpFGRunner = Executors.newSingleThreadExecutor();

    private Context applicationContext;

    private File wzpDir = null;

    /**
     * Volatile so that threads other than the one running `init` see the `Push` instance once it
     * is assigned.
     */
    private volatile Push push;
    private WZPConfiguration configuration;

    private WirelessZProtocol(){
        // Built once per process; the same instance is later registered as a connectivity
        // broadcast receiver.
        networkInfoManager = new NetworkInfoManager(this, WZPRuntime.instance().getNetworkStatusManager().newBroadcaster());
    }


    /**
     * A single watchdog thread object, started either from `init` when the stored configuration
     * has ANR enabled or from `enableANR`.
     */
    private ANRWatchDog watchdog = new ANRWatchDog();
    private final NetworkInfoManager networkInfoManager;


    /**
     * Ensures `<external files dir>/logs/` exists and returns the path of the file `log` inside
     * it; the result of `mkdir` is not checked.
     */
    private String getLoggerDirPath(){
        File logDir = new File(applicationContext.getExternalFilesDir(null),"/logs/");
        logDir.mkdir();
        return new File(logDir,"/log").getAbsolutePath();
    }

    /**
     * Stores acknowledged message ids in a per-app file; for example appId 12 gives the file
     * `12_mids` under the wzp directory.
     */
    private AckedMessages prepareAckedMessages(int appId){
        File ackedMessageFile = new File(wzpDir, appId+"_mids");
        return new AckedMessagesImpl(ackedMessageFile);
    }

    /**
     * Two receivers listen for the same connectivity-change action: one drives push reconnection,
     * the other updates `networkInfoManager`.
     */
    private void registerNetworkReceiver(Context context){
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new PushNetworkReceiver(), filter);

        context.registerReceiver(networkInfoManager, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * Returns `files/wzp` in app-private storage, creating missing directories; any exception
     * yields null, which `wzpDir` then holds.
     */
    private  File wzpDirPrepare(Context context){
        try {
            File rootDir = context.getFilesDir();
            if(!rootDir.exists()) rootDir.mkdir();

            File wzpDir = new File(rootDir, "wzp");
            if(!wzpDir.exists()) wzpDir.mkdir();

            return wzpDir;
        }catch (Exception e){
            return null;
        }
    }

    /**
     * Returns at once if ANR checking is already enabled; otherwise it persists the flag before
     * starting the thread, since the watchdog loop exits when the flag is off.
     */
    public void enableANR(){
        if(configuration.isANREnable()) return;

        configuration.anrEnable();
        new Thread(watchdog).start();
    }


    /**
     * Wraps whatever default handler is installed: the stack trace is rendered to text and the
     * exception is then passed on to the previous handler, if one existed.
     */
    public synchronized WirelessZProtocol enableCrashReport(){
        final Thread.UncaughtExceptionHandler preHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                StringWriter writer = new StringWriter();
                e.printStackTrace(new PrintWriter(writer));
                if(preHandler != null){
                   preHandler.uncaughtException(t, e);
                }
            }
        });
         return this;
    }

    /**
     * Same as the full `init` with `userName`, `props` and `iLogger` all null.
     */
    public synchronized void init(Context context, String wzpKey, int appId, String httpProxy, String appVersion, LocateServers wzpLocate){
        init(context, wzpKey, appId, httpProxy, null, appVersion,wzpLocate);
    }

    public synchronized void init(Context context, String wzpKey, int appId, String httpProxy, String userName, String appVersion, LocateServers wzpLocate){
        init(context, wzpKey, appId, httpProxy, userName, appVersion,wzpLocate,null);
    }

    public synchronized void init(Context context, String wzpKey, int appId, String httpProxy, String userName, String appVersion, LocateServers wzpLocate, Properties props){
        init(context,wzpKey,appId,httpProxy,userName,appVersion,wzpLocate,props,null);
    }

    /**
     * Order matters: the context and storage directory come first because the locate caches,
     * acked-message file and `Push` all use them.
     */
    public synchronized void init(Context context, String wzpKey, int appId, String httpProxy, String userName, String appVersion, LocateServers wzpLocate, Properties props ,ILogger iLogger){
        // Keeps the application-wide context rather than the caller's, since the singleton
        // outlives any single component.
        this.applicationContext = context.getApplicationContext();
        this.wzpDir = wzpDirPrepare(this.applicationContext);
        String osVersion = Build.VERSION.RELEASE;

        initPubkey();
        WZP.INSTANCE().initLocate(wzpLocate, new AndroidNetworkIdGenerator(this), new SPLocateCacheStore(applicationContext, "wzp-locateServerCache"), new SPLocateCacheStore(applicationContext, "wzp-locateResultCache"));
        WZPRuntime.instance().init(appId, wzpKey, OS_TYPE.Android, osVersion, httpProxy, Build.MANUFACTURER, userName, prepareAckedMessages(appId));
        Tracing.INSTANCE().init();
        this.push = new Push(this.applicationContext, this.wzpFGRunner);

        // Logging is on unless `props` sets `initLog` to "false" in any letter case; for example
        // "FALSE" disables it and "no" does not.
        boolean enableLog = true;
        if(props != null){
            String tmp = props.getProperty("initLog");
            if(tmp !=null && tmp.equalsIgnoreCase("false")){
                enableLog = false;
            }
        }
        if(enableLog){
            List<ILogger> loggers = new ArrayList<>();
            // The file logger gets a size argument of 1024 × 512 = 524288 bytes.
            loggers.add(new FileLogger(getLoggerDirPath(),1024L * 512));
            loggers.add(new LogCatLogger());
            loggers.add(new WZPLogger2());
            if(iLogger != null){
                loggers.add(iLogger);
            }
            Logger2.init(loggers.toArray(new ILogger[0]));
        }

        WZP.INSTANCE().supportBigPack();

        // Built from stored settings in the application context; a persisted ANR-enabled flag
        // starts the watchdog at once.
        configuration = new WZPConfiguration(this.applicationContext);
        if(configuration.isANREnable()){
            new Thread(watchdog).start();
        }

        registerNetworkReceiver(this.applicationContext);
    }

    public static WirelessZProtocol INSTANCE(){
        return wzp;
    }

    private void initPubkey(){
        KeyUtil.readKey();
    }

    public void disableANR(){
       configuration.setANRDisable();
    }

    public Context getApplicationContext(){
        return this.applicationContext;
    }

    public WZPConfiguration getConfiguration() {
        return configuration;
    }

    public NetworkInfoManager getNetworkInfoManager() {
        return networkInfoManager;
    }

    public Push getPush() {
        return push;
    }

    public ExecutorService getWZPFgRunner() {
        return wzpFGRunner;
    }

    /**
     * Forwards the token to the runtime unchanged.
     */
    public void permanentPushToken(String token){
        WZPRuntime.instance().setPermanentPushToken(token);
    }
}
