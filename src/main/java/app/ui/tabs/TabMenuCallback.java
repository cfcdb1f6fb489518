/*
 * Callbacks for a tab's item menu panel: showing, dismissing, item clicks, and arrow clicks with
 * an empty flag.
 */
package app.ui.tabs;

public interface TabMenuCallback {
    /*
    打开item菜单面板
     */
    public void onShow();

    /*
    关闭item菜单面板
     */
    public void onDismiss();

    /*
    点击了item
     */
    public void onItemClick(int position);

    /*
    点击下拉箭头
     */
    public void onArrowClick(boolean empty);

}
