package app.userconfig;

import android.text.TextUtils;

public class VersionComparator {

    /**
     * 比较两个版本号大小
     *
     * @param version1 版本1
     * @param version2 版本2
     * @return version1大 返回1 ；version2大 返回2 ；相等 返回0 ；错标可能返回-1
     */
    public static int compareVersion(String version1, String version2) {
        // Versions are plain integers, not dotted strings: "12" vs "9" returns 1, while "1.2",
        // empty or null input gives -1.
        try {
            if (!TextUtils.isEmpty(version1) && !TextUtils.isEmpty(version2)) {
                int v1 = Integer.valueOf(version1);
                int v2 = Integer.valueOf(version2);
                return v1 > v2 ?
                        1 :
                        (v1 < v2 ?
                                2 :
                                0);
            }
        } catch (Exception e) {
        }
        return -1;
    }

}
