/*
 * List item wrapper that exposes a SelectionFilterViewModel as its data model under view type 0;
 * subclasses reuse the data and change only the view type.
 */
package selection;

import com.netease.yanxuan.module.selector.view.SelectionFilterViewModel;

import common.adapter.ItemModel;

public class SelectionFilterModel implements ItemModel<SelectionFilterViewModel<?>> {

    public SelectionFilterViewModel<?> filterViewModel;

    public SelectionFilterModel(SelectionFilterViewModel<?> filterViewModel) {
        this.filterViewModel = filterViewModel;
    }

    @Override
    public SelectionFilterViewModel<?> getDataModel() {
        return filterViewModel;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
