/*
 * List item wrapper that returns a RangeFilterViewModel as its data model under view type 1.
 */
package selection;

import com.netease.talnolor.module.selector.view.RangeFilterViewModel;

import common.adapter.ItemModel;

public class SelectionSimpleModel implements ItemModel<RangeFilterViewModel> {

    public RangeFilterViewModel model;

    public SelectionSimpleModel(RangeFilterViewModel model) {
        this.model = model;
    }

    @Override
    public RangeFilterViewModel getDataModel() {
        return model;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
