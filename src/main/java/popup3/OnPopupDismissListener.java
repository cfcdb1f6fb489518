package popup3;

/**
 * 弹窗的关闭回调：MaskPopup 关闭时调 onDismiss；CenterPopupWindow 的遮罩被点击时调 onOutsideClick，由它代替默认的关闭。
 */
public interface OnPopupDismissListener {

    void onDismiss();

    default void onOutsideClick() {
    }
}
