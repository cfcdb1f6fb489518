/*
 * Tab callbacks plus a boolean hook invoked before a pop-up window opens.
 */
package tabview;

public interface TabWindowListener extends TabEventListener {

    /**
     * 窗口弹出前调用。
     */
    boolean onWindowShowPre();

}
