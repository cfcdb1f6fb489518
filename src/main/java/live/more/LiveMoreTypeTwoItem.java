/*
 * Same as the type-three item, but reports view type 2 for its MoreLiveModel.
 */
package live.more;

import com.netease.talnolor.module.live.model.MoreLiveModel;

public class LiveMoreTypeTwoItem extends BaseLiveMoreItem {
    public LiveMoreTypeTwoItem(MoreLiveModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return 2;
    }

}
