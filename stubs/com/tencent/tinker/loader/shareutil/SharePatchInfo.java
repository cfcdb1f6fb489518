// Stand-in for Tinker's patch info record, the fields the app reads.
package com.tencent.tinker.loader.shareutil;

public class SharePatchInfo {
    public String newVersion;
    public boolean isProtectedApp;
}
