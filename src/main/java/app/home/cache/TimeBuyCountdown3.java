/*
 * Counts down a common home-page entrance using the leftTime of its data. Ticks subtract the
 * elapsed time and getInterval returns the remainder, or 0 when empty. On timeout the presenter
 * applies its last state and the task removes itself from the registry, only when the cached flag
 * for comsumerId is true, refreshing is allowed and the network is up.
 */
package app.home.cache;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.talnolor.httptask.home.newrecommend.IndexCommonEntranceVO;
import com.netease.yanxuan.tangram.domain.presenter.TangramRecPresenter;

import app.home.timing.IntervalTask;
import app.base.main.context.AppContext;

import java.util.Set;

/**
 * 首页限时顶部
 */
public class TimeBuyCountdown3 extends IntervalTask<IndexCommonEntranceVO> implements CountdownItem<IndexCommonEntranceVO> {
    public TangramRecPresenter presenter;

    public TimeBuyCountdown3(Set<IntervalTask> registry, TangramRecPresenter presenter) {
        super(registry);
        this.presenter = presenter;
    }

    @Override
    public void onTick(long tickInterval) {
        if (data == null) {
            return;
        }
        // No clamp: a leftTime of 1500 with a 1000 tick becomes 500, then -500.
        data.leftTime = data.leftTime - tickInterval;
    }

    @Override
    public long getInterval() {
        if(data == null){
            return 0;
        }
        return data.leftTime;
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
        // A null flag counts as false. If the network is down, the task is not removed.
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
    public void updateData(IndexCommonEntranceVO data) {
        // Cached under comsumerId through putCommonEntrance before the data is replaced.
        IndexDataCache.putCommonEntrance(data.comsumerId,data);
        this.data = data;
    }

    @Override
    public String getTag() {
        return "TimeBuyCell3";
    }
}
