// Stand-in for Tinker's installer (Tinker, the hot-patch host, is not rebuilt): records the app's reporters and listener on Tinker and passes a received patch to the listener.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.shareutil.ShareTinkerLog;

public class TinkerInstaller {
    /**
     * Records only the load reporter and listener; the patch reporter, result service class and
     * patch applier are ignored, whereas Tinker wires them into patching.
     */
    public static Tinker install(ApplicationLike applicationLike, DefaultLoadReporter loadReporter,
                                 DefaultPatchReporter patchReporter, DefaultPatchListener listener,
                                 Class<? extends DefaultTinkerResultService> resultServiceClass,
                                 UpgradePatch upgradePatch) {
        Tinker tinker = Tinker.with(applicationLike.getApplication());
        tinker.install(loadReporter, listener);
        return tinker;
    }

    public static void onReceiveUpgradePatch(Context context, String patchLocation) {
        Tinker.with(context).getPatchListener().onPatchReceived(patchLocation);
    }

    public static void setLogIml(TinkerLog.TinkerLogImp imp) {
        ShareTinkerLog.setLogImp(imp);
    }
}
