/*
 * Declares one callback that asks an implementer to lock or unlock the code-active view.
 */
package app.codeactive;

public interface CodeActiveViewLocker {
    void lockActiveView(boolean lock);
}
