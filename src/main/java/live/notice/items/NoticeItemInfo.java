/*
 * Wraps a LiveItemInfoVO as a list item of view type 1, unlike NoticeInfoItem, which wraps a
 * LiveInfoVO.
 */
package live.notice.items;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.live.model.LiveItemInfoVO;

public class NoticeItemInfo implements ItemModel<LiveItemInfoVO> {
    public LiveItemInfoVO info;

    public NoticeItemInfo(LiveItemInfoVO info) {
        this.info = info;
    }

    @Override
    public LiveItemInfoVO getDataModel() {
        return info;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
