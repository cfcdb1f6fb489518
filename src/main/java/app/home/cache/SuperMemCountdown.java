/*
 * Counts down a super-member welfare module's start and end remaining times, and reports the end
 * time as the interval. Data arrives through onData, which caches it by consumerId and keeps it in
 * welfareModule. On timeout the task only removes itself from the registry, with no refresh.
 */
package app.home.cache;

import com.netease.talnolor.tangram.templates.customviews.datas.TangramSuperMemWelfareModuleVO;

import app.home.timing.IntervalTask;

import java.util.Set;

/**
 * 超级福利
 */
public class SuperMemCountdown extends IntervalTask<TangramSuperMemWelfareModuleVO> implements CountdownItem<TangramSuperMemWelfareModuleVO> {
    public TangramSuperMemWelfareModuleVO welfareModule;

    public SuperMemCountdown(Set<IntervalTask> registry) {
        super(registry);
    }

    @Override
    public void onTick(long tickInterval) {
        if(welfareModule==null){
            return;
        }
        // Both times clamp at zero. For example, a startRemainTime of 500 with a 1000 tick becomes
        // 0, not -500.
        welfareModule.startRemainTime = Math.max(0, welfareModule.startRemainTime-tickInterval);
        welfareModule.endRemainTime = Math.max(0, welfareModule.endRemainTime-tickInterval);
    }

    @Override
    public long getInterval() {
        if(welfareModule == null){
            return 0;
        }
        return welfareModule.endRemainTime;
    }

    @Override
    public void onTimeout() {
        // Unlike the other countdowns, removal here needs no network check and no cache flag.
        registry.remove(this);
    }

    @Override
    public void onData(TangramSuperMemWelfareModuleVO data) {
        IndexDataCache.putWelfareModule(data.consumerId, data);
        welfareModule = data;
    }

    @Override
    public String getTag() {
        return "SuperFlashSale";
    }

}
