/*
 * Lets a screen tell StatusBarTinter whether to make the status bar transparent and whether to add
 * a placeholder.
 */
package app.ui;

public interface StatusBarTarget {

    /**
     * 是否需要状态栏透明，透明状态栏后自己设置背景
     */
    boolean isNeedStatusBarTransparent();

    /**
     * 是否添加占位View，在顶部插入一个占位View
     */
    boolean isAddStatusBarPlaceHolder();

}
