// Stand-in for Tinker's patch info record, the fields the app reads (Tinker, the hot-patch host, is not rebuilt).
package com.tencent.tinker.loader.shareutil;

public class SharePatchInfo {
    public String newVersion;
    public boolean isProtectedApp;
}
