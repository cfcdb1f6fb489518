/*
 * Wraps a MoreLiveModel as a list item of view type 3.
 */
package live.more.items;

import com.netease.talnolor.module.live.model.MoreLiveModel;

public class MoreNoticeItem extends MoreItemBase {
    public MoreNoticeItem(MoreLiveModel model) {
        super(model);
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
