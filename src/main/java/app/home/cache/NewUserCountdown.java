/*
 * Counts down a new-user limited-time module whose remaining time is the leftTime of its data.
 * Ticks subtract the elapsed time and getInterval returns the remainder, or 0 before any data. On
 * timeout the presenter applies its middle state, and the task leaves the registry, only when the
 * cache flag for the module's consumerId is true, refreshing is allowed and the network is
 * available.
 */
package app.home.cache;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.tangram.domain.presenter.TangramRecPresenter;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.NewUserPromotionListViewModel;

import app.home.timing.IntervalTask;
import app.base.main.context.AppContext;

import java.util.Set;

/***
 * 限时购
 */

public class NewUserCountdown extends IntervalTask<NewUserPromotionListViewModel> implements CountdownItem<NewUserPromotionListViewModel> {
    public TangramRecPresenter presenter;

    public NewUserCountdown(Set<IntervalTask> registry, TangramRecPresenter presenter) {
        super(registry);
        this.presenter = presenter;
    }

    @Override
    public void onTick(long tickInterval) {
        if (data == null) {
            return;
        }
        // There is no clamp: 500 minus a 1000 tick gives -500.
        data.getYxData().leftTime = data.getYxData().leftTime - tickInterval;
    }

    @Override
    public long getInterval() {
        if(data == null){
            return 0;
        }
        return data.getYxData().leftTime;
    }

    @Override
    public void onTimeout() {
        // 倒计时结束后按缓存标记刷新楼层
        if (data == null) {
            return;
        }
        if(AppContext.setMockEnabled()==null){
            return;
        }
        if(presenter == null){
            return;
        }
        Boolean needRefresh = IndexDataCache.useMockGetEntre(data.consumerId);
        // A null flag is treated like false. If the network is down the task is not removed.
        if(needRefresh != null && needRefresh){
            if(!presenter.canRefresh()){
                return;
            }

            if(NetworkUtil.isNetworkAvailable()){
                presenter.applyMiddleState();
                registry.remove(this);
            }
        }
    }

    @Override
    public void updateData(NewUserPromotionListViewModel data) {
        // The module is cached under its consumerId before it replaces the held data.
        IndexDataCache.putCommonEntrance(data.consumerId,data.getYxData());
        this.data = data;
    }

    @Override
    public String getTag() {
        return "NewUserTimeBuy";
    }
}
