/*
 * Reacts to a finished Tinker patch. When it succeeded and checkIfNeedKill agrees, the process is
 * ended or restarted depending on whether the app is in the foreground and what PatchExtra saved.
 */
package com.netease.talnolor.common.util.tinker;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.jakewharton.processphoenix.ProcessPhoenix;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;

import java.io.File;
import com.netease.yanxuan.common.util.tinker.ScreenOffReceiver;

public class TinkerResultService extends DefaultTinkerResultService {
    @Override
    public void onPatchResult(final PatchResult result) {
        if (result == null) {
            return;
        }
        if (result.isSuccess) {
            // The extra can be null, and in that case the foreground path never restarts.
            PatchExtra extra = PatchExtra.loadPatchExtra(new File(result.rawPatchFilePath));
            if (checkIfNeedKill(result)) {
                // Below STARTED, nothing is visible, so the process is killed at once. In the
                // foreground with the restart flag set, ProcessPhoenix restarts it. Otherwise
                // killSelf is passed to a ScreenOffReceiver as its callback.
                if (!ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    // Welcome to die!
                    killSelf();
                } else if (extra != null && extra.getRestartWhenSucceeded()) {
                    ProcessPhoenix.triggerRebirth(getApplicationContext());
                } else {
                    new ScreenOffReceiver(getApplicationContext(), () -> killSelf());
                }
            }
        }
    }

    public static void killSelf() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
