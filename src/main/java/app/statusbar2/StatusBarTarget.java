/*
 * Supplies the two flags StatusBarHelper reads once in its constructor.
 */
package app.statusbar2;

public interface StatusBarTarget {

    boolean isNeedStatusBarTransparent();

    boolean isAddStatusBarPlaceHolder();

}
