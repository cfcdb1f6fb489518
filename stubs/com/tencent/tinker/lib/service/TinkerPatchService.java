// Stand-in for Tinker's patch service (Tinker, the hot-patch host, is not rebuilt): reads the patch path that a patch intent carries.
package com.tencent.tinker.lib.service;

import android.content.Intent;

public class TinkerPatchService {
    private static final String PATCH_PATH_EXTRA = "patch_path_extra";

    public static String getPatchPathExtra(Intent intent) {
        return intent.getStringExtra(PATCH_PATH_EXTRA);
    }
}
