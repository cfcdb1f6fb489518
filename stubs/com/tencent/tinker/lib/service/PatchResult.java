// Stand-in for Tinker's patch result, the fields the app reads (Tinker, the hot-patch host, is not rebuilt).
package com.tencent.tinker.lib.service;

public class PatchResult {
    public boolean isSuccess;
    public String rawPatchFilePath;
}
