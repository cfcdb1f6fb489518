// Stand-in for Tinker's patch load result, the fields the app reads (Tinker, the hot-patch host, is not rebuilt).
package com.tencent.tinker.lib.tinker;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.util.HashMap;

public class TinkerLoadResult {
    public SharePatchInfo patchInfo;
    public int loadCode;
    public long costTime;
    public HashMap<String, String> packageConfig = new HashMap<>();

    public String getPackageConfigByName(String name) {
        return packageConfig.get(name);
    }
}
