/*
 * Wraps a LiveInfoVO as a list item of view type 6; only its view type distinguishes it from
 * NoticeInfoItem and NoticeLiveItem.
 */
package live.notice.items;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.live.model.LiveInfoVO;

public class NoticeSubscribedItem implements ItemModel<LiveInfoVO> {
    public LiveInfoVO info;

    public NoticeSubscribedItem(LiveInfoVO info) {
        this.info = info;
    }

    @Override
    public LiveInfoVO getDataModel() {
        return info;
    }

    @Override
    public int getViewType() {
        return 6;
    }
}
