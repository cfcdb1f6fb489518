/*
 * Counts down the leftTime of a common entrance cell and refreshes the bottom bar when it runs
 * out. Each new value replaces the held one and is cached in CellCache, which marks entrance data
 * dirty; ticks subtract elapsed milliseconds from leftTime, for example 3000 becoming 2000 after a
 * 1000 ms tick. onTimeout refreshes only when the cell is flagged visible, the presenter allows it
 * and the network is up, then leaves pendingSet.
 */
package app.tangram.timer;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.httptask.home.newrecommend.IndexCommonEntranceVO;
import com.netease.yanxuan.tangram.domain.presenter.TangramRecPresenter;

import timer.ElapsedTimer;

import java.util.Set;

public class TimeBuyCellTimer extends ElapsedTimer<IndexCommonEntranceVO> implements Countdown<IndexCommonEntranceVO>{

    public TangramRecPresenter presenter;

    public TimeBuyCellTimer(Set<ElapsedTimer> set, TangramRecPresenter presenter) {
        super(set);
        this.presenter = presenter;
    }


    @Override
    public void onValueChanged(IndexCommonEntranceVO data) {
        // Unlike BigPromotionTimer, the whole object is cached and replaces the held value rather
        // than being merged into it.
        CellCache.putCommonEntrance(data.comsumerId,data);
        value = data;
    }

    /**
     * Parsed data restarts the countdown.
     */
    @Override
    public void offer(IndexCommonEntranceVO data) {
        setValue(data);
    }

    @Override
    public String getCellName() {
        return "TimeBuyCell3";
    }

    @Override
    public long getIntervalMillis() {
        if(value == null) return 0;
        // Reports 0 until any data has arrived.
        return value.leftTime;
    }

    @Override
    public void onTick(long millis) {
        if(value == null) return;
        value.leftTime -= millis;
    }

    @Override
    public void onTimeout() {
        if (value == null || AppContext.getContext() == null || presenter == null) return;
        Boolean isVisible = CellCache.getFlag(value.comsumerId);
        // A missing flag counts as not visible; without network or presenter permission the timer
        // stays in pendingSet.
        if (isVisible != null && isVisible) {
            if (!presenter.canRefresh()) return;
            if (NetworkUtil.isNetworkAvailable()) {
                presenter.refreshBottomBar();
                pendingSet.remove(this);
            }
        }
    }
}
