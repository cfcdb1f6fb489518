/*
 * Splash task that starts the TinkerDownloader download service with the activity from its weak
 * reference.
 */
package app.splash.presenter;

import com.netease.talnolor.common.util.tinker.TinkerDownloader;
import com.netease.yanxuan.module.splash.SplashActivity;

public class PatchDownloadTask extends SplashTask {

    public PatchDownloadTask(SplashActivity activity) {
        super(activity);
    }

    public void downloadPatch() {
        TinkerDownloader.startDownloadService(activityRef.get());
    }

}
