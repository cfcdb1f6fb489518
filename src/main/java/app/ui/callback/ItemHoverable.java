package app.ui.callback;

/**
 * 给Item定制悬浮效果
 */

public interface ItemHoverable {
    /**
     * 是否悬浮
     */
    boolean getItemHover();
}
