/*
 * Tab lifecycle and interaction callbacks: shown, hidden, arrow toggled, and item clicked by
 * position.
 */
package tabview;

public interface TabEventListener {

    /**
     * 切换为当前Tab时触发
     */
    void onShow();

    /**
     * 隐藏当前Tab时触发
     */
    void onDismiss();

    /**
     * 点击Tab下拉箭头触发
     */
    void onArrowClick(boolean isShow);

    /**
     * 点击某一个Item时触发
     */
    void onItemClick(int pos);

}
