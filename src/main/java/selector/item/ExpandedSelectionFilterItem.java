/*
 * Same list item as SelectionFilterItem, but it reports view type 2 instead of 0.
 */
package selector.item;

import com.netease.yanxuan.module.selector.view.SelectionFilterViewModel;

public class ExpandedSelectionFilterItem extends SelectionFilterItem {

    public ExpandedSelectionFilterItem(SelectionFilterViewModel<?> viewModel) {
        super(viewModel);
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
