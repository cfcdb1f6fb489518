/*
 * Callback for redrawing items and for enabling or disabling one item.
 */
package selector.view;

/**
 * 项的更新的监听器
 */
public interface SelectorItemListener {

    void refresh();

    void setItemEnable(SelectorItem defaultSelector, boolean enable);
}
