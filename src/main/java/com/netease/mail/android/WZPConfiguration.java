/*
 * Holds runtime WZP switches loaded once from the "wzp_update_config" SharedPreferences: an ANR
 * flag and a log level, plus a parameter map read by key. The setters change only the in-memory
 * copy; nothing here writes back to preferences.
 */
package com.netease.mail.android;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Map;
import java.util.TimerTask;

public class WZPConfiguration {
    private UpdatebleConfig updatebleConfig;
    private boolean inited = false;
    private Context context;

    public WZPConfiguration(Context context) {
        this.context = context;
        // doInit runs from the constructor, and the inited flag stops any later call from
        // reloading.
        doInit();

        new TimerTask() {
            @Override
            public void run() {
            }
        }.scheduledExecutionTime();
    }

    private void doInit() {
        if (inited) {
            return;
        }

        SharedPreferences sp = context.getSharedPreferences(UpdatebleConfig.updsateableConfigName, Context.MODE_PRIVATE);
        UpdatebleConfig config = new UpdatebleConfig();
        // Missing keys give -1 for the log level and false for ANR, which differs from the field
        // default of true.
        config.logLevel = sp.getInt(UpdatebleConfig.WZP_LOG_LEVEL, -1);
        config.anr = sp.getBoolean(UpdatebleConfig.WZP_ANR, false);

        updatebleConfig = config;
        inited = true;
    }


    public void anrEnable() {
        this.updatebleConfig.anr = true;
    }

    public <T> T getConfig(String key) {
        // Unchecked cast to whatever type the caller assigns the result to; a mismatch fails at
        // that assignment with ClassCastException.
        return (T) updatebleConfig.params.get(key);
    }

    public boolean isANREnable() {
        return updatebleConfig.anr;
    }

    public void remoteSync() {

    }

    public void setANRDisable() {
        this.updatebleConfig.anr = false;
    }

    public static class UpdatebleConfig {
        private static String updsateableConfigName = "wzp_update_config";
        private volatile int logLevel = -1;
        /**
         * Volatile, so a change made by anrEnable or setANRDisable on one thread is seen by
         * readers on other threads.
         */
        private volatile boolean anr = true;
        Map<String, Object> appParams = Collections.emptyMap();
        Map<String, Object> otherParams = Collections.emptyMap();
        Map<String, Object> params = Collections.emptyMap();

        private static String WZP_ANR = "wzp_anr";
        private static String WZP_LOG_LEVEL = "wzp_log_level";

    }
}
