/*
 * Adds a boolean-returning onWindowShowPre hook to the menu callbacks.
 */
package app.ui.tabs;

/**
 * 菜单显示的一个接口
 */
public interface TabMenuWindowListener extends TabMenuCallback {
    boolean onWindowShowPre();
}
