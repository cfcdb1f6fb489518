/*
 * Counts down the top time-purchase cell of the home page, using the remainTime of its data. Ticks
 * lower remainTime and getInterval returns it, or 0 with no data. On timeout the presenter applies
 * its last state and the task leaves the registry, but only when the cached flag for the data's
 * comsumerId is true, the presenter can refresh and the network is available.
 */
package app.home.cache;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.tangram.domain.presenter.TangramRecPresenter;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramTimePurchaseIndexVO2;

import app.home.timing.IntervalTask;
import app.base.main.context.AppContext;

import java.util.Set;

/**
 * 首页限时顶部
 */
public class TimeBuyCountdown extends IntervalTask<TangramTimePurchaseIndexVO2> implements CountdownItem<TangramTimePurchaseIndexVO2> {

    public TangramRecPresenter presenter;

    public TimeBuyCountdown(Set<IntervalTask> registry,TangramRecPresenter presenter) {
        super(registry);
        this.presenter = presenter;
    }

    @Override
    public void onTick(long tickInterval) {
        if (data == null) {
            return;
        }
        // Unclamped: 2000 minus a 1000 tick gives 1000, and a further two ticks give -1000.
        data.remainTime = data.remainTime - tickInterval;
    }

    @Override
    public long getInterval() {
        if(data == null){
            return 0;
        }
        return data.remainTime;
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
        Boolean needRefresh = IndexDataCache.useMockGetEntre(data.comsumerId);
        // A null or false flag skips the refresh. Without network the task stays registered.
        if(needRefresh != null && needRefresh){
            if(!presenter.canRefresh()){
                return;
            }
            if(NetworkUtil.isNetworkAvailable()){
                presenter.applyLastState();
                registry.remove(this);
            }
        }
    }

    @Override
    public void updateData(TangramTimePurchaseIndexVO2 data) {
        // The data is cached before it becomes the held data, so the cache holds the same object
        // that later ticks count down.
        IndexDataCache.putTimePurchase(data.comsumerId, data);
        this.data = data;
    }

    @Override
    public String getTag() {
        return "TimeBuyCell" ;
    }
}
