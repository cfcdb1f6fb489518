/*
 * Wraps a LiveInfoVO as a list item of view type 7; only that type sets it apart from the other
 * LiveInfoVO items.
 */
package live.notice.items;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.live.model.LiveInfoVO;

public class NoticeLiveItem implements ItemModel<LiveInfoVO> {
    public LiveInfoVO info;

    public NoticeLiveItem(LiveInfoVO info) {
        this.info = info;
    }

    @Override
    public LiveInfoVO getDataModel() {
        return info;
    }

    @Override
    public int getViewType() {
        return 7;
    }
}
