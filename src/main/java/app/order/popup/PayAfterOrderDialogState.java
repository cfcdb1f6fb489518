/*
 * Tracks how often the pay-after-order dialog has appeared. The count is read from and written to
 * PrefsUtils under one module and key, while dialogShown is only an in-memory flag.
 * shouldShowDialog and incrementDialogShowCount both re-read the stored value rather than the
 * static field.
 */
package app.order.popup;

import app.setting.PrefsUtils;

/**
 * payAfterOrderDialog 弹窗状态管理
 * <p>
 * 统一管理弹窗显示次数和显示状态，通过 PrefsUtils 持久化弹窗显示次数。
 */
@SuppressWarnings("WeakerAccess")
public final class PayAfterOrderDialogState {

    public static final PayAfterOrderDialogState instance;

    /** 最近一次写入 PrefsUtils 的显示次数（在已存次数上加一） */
    public static int dialogShowCount = 0;

    /** 是否已显示弹窗 */
    public static boolean dialogShown = false;

    static {
        instance = new PayAfterOrderDialogState();
    }

    private PayAfterOrderDialogState() {}

    /**
     * 获取弹窗显示次数
     *
     * @return 已显示次数
     */
    public final int getDialogShowCount() {
        return PrefsUtils.getModuleInt("payAfterOrderDialog", "payAfterOrderDialogTimes", 0);
    }

    /**
     * 检查是否应该显示弹窗（未超过最大显示次数）
     *
     * @return true 表示应该显示弹窗
     */
    public final boolean shouldShowDialog() {
        // Allows the dialog while the stored count is at most 3: counts 0 through 3 pass, so four
        // increments are needed before this returns false.
        return getDialogShowCount() <= 3;
    }

    /**
     * 检查是否已显示弹窗
     *
     * @return true 表示已显示
     */
    public final boolean getDialogShown() {
        return dialogShown;
    }

    /**
     * 设置弹窗是否已显示
     */
    public final void setDialogShown(boolean value) {
        dialogShown = value;
    }

    /**
     * 增加弹窗显示次数并持久化
     */
    public final void incrementDialogShowCount() {
        PrefsUtils.putModuleInt("payAfterOrderDialog", "payAfterOrderDialogTimes", dialogShowCount = getDialogShowCount() + 1);
    }
}
