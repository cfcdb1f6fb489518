/*
 * Holds two process-wide popup flags in static fields, so INSTANCE and direct static access read
 * and write the same values; reset clears both flags, while getShown and setShown touch only
 * shown.
 */
package app.order.popup;

/**
 * 弹窗状态标志：popupPending 和 shown。
 */
@SuppressWarnings("WeakerAccess")
public final class OrderPopupFlags {

    public static final OrderPopupFlags INSTANCE;

    /** 是否待弹出弹窗 */
    public static boolean popupPending = false;

    /** 是否已显示弹窗 */
    public static boolean shown = false;

    static {
        INSTANCE = new OrderPopupFlags();
    }

    private OrderPopupFlags() {}

    /**
     * 重置所有标志
     */
    public final void reset() {
        popupPending = false;
        shown = false;
    }

    /**
     * 检查是否已显示弹窗
     *
     * @return true 表示已显示
     */
    public final boolean getShown() {
        return shown;
    }

    public final void setShown(boolean value) {
        shown = value;
    }
}
