/*
 * Runs the countdown of a big-promotion floor whose timer is the leftTime of the first cell in the
 * view model's data. Ticks lower that value, getInterval reports what is left, and updateData
 * merges fresh server data into the held object and caches the cell in IndexDataCache by
 * consumerId. On timeout the presenter refreshes the floor only when the cache flag for that
 * consumerId is true, the presenter allows a refresh and the network is up; only then does the
 * task leave the registry.
 */
package app.home.cache;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.tangram.domain.presenter.TangramRecPresenter;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.BigPromotionFloorVOViewModel;

import app.home.timing.IntervalTask;
import app.base.main.context.AppContext;

import java.util.Set;

/**
 * 大促楼层倒计时
 */

public class BigPromotionCountdown extends IntervalTask<BigPromotionFloorVOViewModel> implements CountdownItem<BigPromotionFloorVOViewModel>{
    public TangramRecPresenter presenter;
    public BigPromotionCountdown(Set<IntervalTask> registry, TangramRecPresenter presenter) {
        super(registry);
        this.presenter = presenter;
    }

    @Override
    public void onTick(long tickInterval) {
        if (data == null) {
            return;
        }
        // Assumes cells is non-empty. For example, a leftTime of 5000 with a 1000 tick becomes
        // 4000; nothing clamps it, so it can go below zero.
        data.getYxData().cells.get(0).leftTime = data.getYxData().cells.get(0).leftTime - tickInterval;
    }

    @Override
    public long getInterval() {
        if(data == null){
            return 0;
        }
        return data.getYxData().cells.get(0).leftTime;
    }

    @Override
    public void onTimeout() {
        // 倒计时结束后按缓存标记刷新楼层
        if (data != null && data.getYxData()!=null && data.getYxData().cells!=null && data.getYxData().cells.size() >= 1) {
            if(AppContext.setMockEnabled()==null){
                return;
            }
            if(presenter == null){
                return;
            }
            Boolean needRefresh = IndexDataCache.useMockGetEntre(data.getYxData().cells.get(0).consumerId);
            // A null or false flag does nothing, and with no network the task also stays in the
            // registry.
            if(needRefresh != null && needRefresh){
                if(!presenter.canRefresh()){
                    return;
                }
                if(NetworkUtil.isNetworkAvailable()){
                    presenter.refreshBigPromotion();
                    registry.remove(this);
                }
            }

        }
    }

    @Override
    public void updateData(BigPromotionFloorVOViewModel data) {
        // The first data is kept as given. Later data is copied field by field into the held first
        // cell, so the object stored here keeps its identity.
        if (this.data == null) {
            this.data = data;
        } else {
            this.data.getYxData().cells.get(0).leftTime = data.getYxData().cells.get(0).leftTime;
            this.data.getYxData().cells.get(0).itemList = data.getYxData().cells.get(0).itemList;
            this.data.getYxData().cells.get(0).title = data.getYxData().cells.get(0).title;
            this.data.getYxData().cells.get(0).subTitle = data.getYxData().cells.get(0).subTitle;
            this.data.getYxData().cells.get(0).subTitle2 = data.getYxData().cells.get(0).subTitle2;
            this.data.getYxData().cells.get(0).picUrl = data.getYxData().cells.get(0).picUrl;
            this.data.getYxData().cells.get(0).schemeUrl = data.getYxData().cells.get(0).schemeUrl;
        }
        // This tests the incoming leftTime, not the merged one, so data that has already expired
        // on arrival drops the task from the registry.
        if (data.getYxData().cells.get(0).leftTime <= 0) {
            registry.remove(this);
        }
        IndexDataCache.putBigPromotion(data.getYxData().cells.get(0).consumerId,data.getYxData().cells.get(0));
    }

    @Override
    public String getTag() {
        return "BigPromMain";
    }
}
