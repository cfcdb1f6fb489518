/*
 * Base for list items that carry a MoreLiveModel; subclasses only supply the view type.
 */
package live.more.items;

import common.adapter.ItemModel;

import com.netease.talnolor.module.live.model.MoreLiveModel;

public abstract class MoreItemBase implements ItemModel<MoreLiveModel> {
    public final MoreLiveModel model;

    public MoreItemBase(MoreLiveModel model) {
        this.model = model;
    }

    @Override
    public MoreLiveModel getDataModel() {
        return model;
    }
}
