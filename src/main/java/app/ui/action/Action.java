/*
 * Single-method callback that runs an operation when perform is called.
 */
package app.ui.action;

public interface Action {
    void perform();
}
