package com.netease.yanxuan.common.util.install;

public class ApkPatchUtil {
    static {
        System.loadLibrary("ApkPatchUtil");
    }

    /**
     * 生成补丁
     *
     * @param oldAPK 旧APK路径
     * @param newAPK 新APK路径
     * @param patch  差分包路径
     */
    public static native int diff(String oldAPK, String newAPK, String patch);

    /**
     * 合成APK
     *
     * @param oldAPK 原APK
     * @param patch  差分包
     * @param newAPK 新APK
     */
    public static native int patch(String oldAPK, String patch, String newAPK);
}
