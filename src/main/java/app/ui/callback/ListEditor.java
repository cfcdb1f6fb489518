/*
 * Interface for a list that switches editing mode on and off, selects items by index, and returns
 * the selected items.
 */
package app.ui.callback;

import java.util.List;

public interface ListEditor {

    void selectItem(int index);

    /**
     * 获取当前状态，编辑状态还是非编辑状态
     * **/
    boolean isEditing();

    /**
     * 设置当前列表编辑或者非编辑状态
     * **/
    void setEditing(boolean isEditing);

    /**
     * 获取已经选中的列表的数据
     * **/
    List<Object> getSelectedItems();
}
