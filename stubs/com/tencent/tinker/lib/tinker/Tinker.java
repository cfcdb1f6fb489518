// Stand-in for Tinker's patch manager (Tinker, the hot-patch host, is not rebuilt): this host loads no patch, so none is loaded, present or cleaned; it keeps the installed reporters and listener.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;

public class Tinker {
    private static Tinker instance;
    private static boolean installed;

    private DefaultLoadReporter loadReporter;
    private DefaultPatchListener patchListener;

    private Tinker(Context context) {
        loadReporter = new DefaultLoadReporter(context);
        patchListener = new DefaultPatchListener(context);
    }

    public static synchronized Tinker with(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new Tinker(app != null ? app : context);
        }
        return instance;
    }

    public static boolean isTinkerInstalled() {
        return installed;
    }

    void install(DefaultLoadReporter loadReporter, DefaultPatchListener patchListener) {
        this.loadReporter = loadReporter;
        this.patchListener = patchListener;
        installed = true;
    }

    public boolean isTinkerLoaded() {
        return false;
    }

    public TinkerLoadResult getTinkerLoadResultIfPresent() {
        return null;
    }

    public DefaultLoadReporter getLoadReporter() {
        return loadReporter;
    }

    public DefaultPatchListener getPatchListener() {
        return patchListener;
    }

    public void rollbackPatch() {
    }

    public void cleanPatch() {
    }
}
