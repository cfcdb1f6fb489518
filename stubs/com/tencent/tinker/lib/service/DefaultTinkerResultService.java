// Stand-in for Tinker's patch result service (Tinker, the hot-patch host, is not rebuilt): the app's service extends it to act on a patch result; this host sends none.
package com.tencent.tinker.lib.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DefaultTinkerResultService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onPatchResult(PatchResult result) {
    }

    /** Whether the process must restart to load the patch: this host loads none, so a new patch always needs it. */
    public boolean checkIfNeedKill(PatchResult result) {
        return result != null && result.isSuccess;
    }
}
