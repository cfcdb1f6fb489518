// Stand-in for Tinker's default patch listener (Tinker, the hot-patch host, is not rebuilt): this host applies no patch, so every received patch is refused and the refusal goes to the load reporter.
package com.tencent.tinker.lib.listener;

import android.content.Context;

import com.tencent.tinker.lib.tinker.Tinker;

import java.io.File;

public class DefaultPatchListener {
    protected final Context context;

    public DefaultPatchListener(Context context) {
        this.context = context;
    }

    public int onPatchReceived(String path) {
        int returnCode = patchCheck(path, null);
        if (returnCode != 0) {
            Tinker.with(context).getLoadReporter().onLoadPatchListenerReceiveFail(new File(path), returnCode);
        }
        return returnCode;
    }

    /**
     * -2 for a missing patch file, else -1: patching is disabled in this host.
     */
    public int patchCheck(String path, String patchMd5) {
        return path != null && new File(path).isFile() ? -1 : -2;
    }
}
