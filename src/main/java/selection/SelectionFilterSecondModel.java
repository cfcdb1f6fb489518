/*
 * Wraps the same filter view model item but reports it under view type 2.
 */
package selection;

import com.netease.yanxuan.module.selector.view.SelectionFilterViewModel;

public class SelectionFilterSecondModel extends SelectionFilterModel {

    public SelectionFilterSecondModel(SelectionFilterViewModel<?> filterViewModel) {
        super(filterViewModel);
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
