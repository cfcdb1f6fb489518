package app.keyboard;

/**
 * KeyboardHeightPopup passes Configuration orientation values as portraitOrLandscape.
 */
public interface KeyboardListener {
    /**
     * 键盘高度改变回调
     *
     * @param height             键盘高度；为0表示键盘隐藏
     * @param portraitOrLandscape 竖屏或横屏，表示键盘高度属于哪个方向
     */
    void onKeyboardHeightChanged(int height, int portraitOrLandscape);

    /**
     * 虚拟按键栏高度回调
     *
     * @param virtualKeyboardHeight 虚拟按键栏高度
     */
    void onVirtualBottomHeight(int virtualKeyboardHeight);
}
