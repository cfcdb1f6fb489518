/*
 * Runs app startup work. ShareEggManager is created on the calling thread, and the rest is queued
 * as a single task on the background executor.
 */
package app.startup;

import com.netease.yanxuan.common.talnolor.util.pay.JsPayManager;
import com.netease.yanxuan.config.ConfigManager;

import app.feature.userpage.FaceRecognitionManager;
import app.task.BackgroundExecutor;
import braterel.ShareEggManager;
import util.clock.SystemUtil2;

public class AppInitializer {
    public void init() {
        ShareEggManager.getInstance();

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ConfigManager.getInstance().load(false);
                SystemUtil2.syncTime();
                JsPayManager.getInstance();
                FaceRecognitionManager.getInstance();
            }
        });
    }
}
