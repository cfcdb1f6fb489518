// Stand-in for Tinker's patch result, the fields the app reads.
package com.tencent.tinker.lib.service;

public class PatchResult {
    public boolean isSuccess;
    public String rawPatchFilePath;
}
