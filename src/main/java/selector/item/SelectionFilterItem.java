/*
 * Adapter list item that holds a SelectionFilterViewModel as its data model and reports view type
 * 0. SelectorItem uses type 1 and ExpandedSelectionFilterItem uses type 2.
 */
package selector.item;

import com.netease.yanxuan.module.selector.view.SelectionFilterViewModel;

import common.adapter.ItemModel;

public class SelectionFilterItem implements ItemModel<SelectionFilterViewModel<?>> {

    public SelectionFilterViewModel<?> viewModel;

    public SelectionFilterItem(SelectionFilterViewModel<?> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public SelectionFilterViewModel<?> getDataModel() {
        return viewModel;
    }
}
