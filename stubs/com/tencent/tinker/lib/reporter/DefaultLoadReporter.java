// Stand-in for Tinker's default patch-load reporter (Tinker, the hot-patch host, is not rebuilt): the app's reporters extend it; its own handling is empty.
package com.tencent.tinker.lib.reporter;

import android.content.Context;

import java.io.File;

public class DefaultLoadReporter {
    protected final Context context;

    public DefaultLoadReporter(Context context) {
        this.context = context;
    }

    public void onLoadException(Throwable e, int errorCode) {
    }

    public void onLoadFileMd5Mismatch(File file, int fileType) {
    }

    public void onLoadFileNotFound(File file, int fileType, boolean isDirectory) {
    }

    public void onLoadInterpret(int type, Throwable e) {
    }

    public void onLoadPackageCheckFail(File patchFile, int errorCode) {
    }

    public void onLoadPatchInfoCorrupted(String oldVersion, String newVersion, File patchInfoFile) {
    }

    public void onLoadPatchListenerReceiveFail(File patchFile, int errorCode) {
    }

    public void onLoadPatchVersionChanged(String oldVersion, String newVersion, File patchDirectoryFile,
                                          String currentPatchName) {
    }

    public void onLoadResult(File patchDirectory, int loadCode, long cost) {
    }
}
