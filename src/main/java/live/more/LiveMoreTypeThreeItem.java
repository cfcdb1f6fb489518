/*
 * MoreLiveModel list item reported to the adapter as view type 3.
 */
package live.more;

import com.netease.talnolor.module.live.model.MoreLiveModel;

public class LiveMoreTypeThreeItem extends BaseLiveMoreItem {
    public LiveMoreTypeThreeItem(MoreLiveModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return 3;
    }

}
