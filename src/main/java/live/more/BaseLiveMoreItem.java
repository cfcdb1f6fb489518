/*
 * Base list item wrapping a MoreLiveModel, returned unchanged as the data model; subclasses supply
 * only the view type.
 */
package live.more;

import com.netease.talnolor.module.live.model.MoreLiveModel;

import common.adapter.ItemModel;

public abstract class BaseLiveMoreItem implements ItemModel<MoreLiveModel> {
    public final MoreLiveModel model;

    public BaseLiveMoreItem(MoreLiveModel model) {
        this.model = model;
    }

    @Override
    public MoreLiveModel getDataModel() {
        return model;
    }

}
