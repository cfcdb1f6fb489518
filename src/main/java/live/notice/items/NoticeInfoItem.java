/*
 * Wraps a LiveInfoVO as a list item of view type 3; the info field is public and can be replaced
 * after construction.
 */
package live.notice.items;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.live.model.LiveInfoVO;

public class NoticeInfoItem implements ItemModel<LiveInfoVO> {
    public LiveInfoVO info;

    public NoticeInfoItem(LiveInfoVO info) {
        this.info = info;
    }

    @Override
    public LiveInfoVO getDataModel() {
        return info;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
