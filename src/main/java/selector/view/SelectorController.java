/*
 * Contract between a selector bar and the object that manages its items. Clicks come in through
 * handleSelectorClick and selectItem, and setSelectedMode records the chosen mode. notifyRefresh
 * tells every listener registered with addListener to redraw.
 */
package selector.view;

import android.view.View;

import java.util.List;

/**
 * 项的控制器
 */
public interface SelectorController {


    /**
     * 处理选择项的点击
     */
    boolean handleSelectorClick(View view, int type, boolean toggle);

    /**
     * 项的选中
     */
    void selectItem(SelectorItem selectorItem);

    /**
     * 通知所有的项更新
     */
    void notifyRefresh();

    /**
     * 添加项更新的监听器
     */
    void addListener(SelectorItemListener selectorItemListener);

    void removeListener(SelectorItemListener selectorItemListener);


    void setSelectedMode(int type);

    void clearInvalidSelection();


    /**
     * 获取项
     */
    List<SelectorItem> getItems();


}
