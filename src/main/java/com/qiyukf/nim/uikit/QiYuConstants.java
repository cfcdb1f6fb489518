/*
 * Holds shared constants: a label for applying for human staff, the protocol scheme name, a
 * version code, and three entry type codes (1, 2 and 3).
 */
package com.qiyukf.nim.uikit;

/**
 * 常量
 */
public class QiYuConstants {

    public static final String GO_TO_STAFF_LABEL = "applyHumanStaff";

    /**
     * 七鱼协议名
     */
    public static final String QI_YU_SCHEME = "qiyu";

    /**
     * 七鱼版本号
     */
    public static final int VERSION_CODE = 105;

    /**
     * 入口类型
     */
    public static class EntryType {
        public static final int FAQ = 1;
        public static final int SOP = 2;
        public static final int LINK = 3;
    }

}
