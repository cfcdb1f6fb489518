/*
 * Process-wide flag telling whether an activity popup is suppressed after showing; the base
 * displayer's setSuppressed writes it, and one shared instance comes from FlagHolder.
 */
package com.netease.yanxuan.module.activitydlg.others;

/**
 * 标记拉活弹窗是否已展示
 */
public class ActivityDialogFlag {

    public static ActivityDialogFlag getInstance() {
        return FlagHolder.getInstance();
    }

    public boolean shown;

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public static final class FlagHolder {
        /**
         * Created when FlagHolder is first used, which happens on the first getInstance call.
         */
        public static final ActivityDialogFlag INSTANCE = new ActivityDialogFlag();

        public static ActivityDialogFlag getInstance() {
            return INSTANCE;
        }
    }

}
