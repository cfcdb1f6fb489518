/*
 * Wraps a MoreLiveModel as a list item of view type 2.
 */
package live.more.items;

import com.netease.talnolor.module.live.model.MoreLiveModel;

public class MoreLiveCardItem extends MoreItemBase {

    public MoreLiveCardItem(MoreLiveModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
