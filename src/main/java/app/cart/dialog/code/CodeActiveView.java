/*
 * Lets the code input view be locked or unlocked from outside.
 */
package app.cart.dialog.code;

/**
 * 激活码
 */
public interface CodeActiveView {
    void lockActiveView(boolean lock);
}
