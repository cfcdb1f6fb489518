/*
 * Counts down the remaining time of the first cell of a big-promotion floor and reloads the module
 * when it runs out. offer passes new data to setValue; onValueChanged stores the first value and
 * later merges fresh cell fields into it, caching the cell in CellCache. getIntervalMillis reports
 * the cell's leftTime and onTick subtracts elapsed milliseconds from it. onTimeout reloads through
 * the presenter once the cell is flagged visible, and the timer leaves pendingSet when its time is
 * already up or a reload was started.
 */
package app.tangram.timer;

import com.netease.libs.yxcommonbase.net.NetworkUtil;
import com.netease.yanxuan.application.AppContext;
import com.netease.yanxuan.tangram.domain.presenter.TangramRecPresenter;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.BigPromotionFloorVOViewModel;

import timer.ElapsedTimer;

import java.util.Set;

public class BigPromotionTimer extends ElapsedTimer<BigPromotionFloorVOViewModel> implements Countdown<BigPromotionFloorVOViewModel>{
    public TangramRecPresenter presenter;

    public BigPromotionTimer(Set<ElapsedTimer> set, TangramRecPresenter presenter) {
        super(set);
        this.presenter = presenter;
    }

    @Override
    public void onValueChanged(BigPromotionFloorVOViewModel data) {
        if (value == null) {
            value = data;
        } else {
            // Later data is copied field by field into cell 0 of the held value instead of
            // replacing it, so the held object keeps its identity; data must have at least one
            // cell.
            value.getYxData().cells.get(0).leftTime = data.getYxData().cells.get(0).leftTime;
            value.getYxData().cells.get(0).itemList = data.getYxData().cells.get(0).itemList;
            value.getYxData().cells.get(0).title = data.getYxData().cells.get(0).title;
            value.getYxData().cells.get(0).subTitle = data.getYxData().cells.get(0).subTitle;
            value.getYxData().cells.get(0).subTitle2 = data.getYxData().cells.get(0).subTitle2;
            value.getYxData().cells.get(0).picUrl = data.getYxData().cells.get(0).picUrl;
            value.getYxData().cells.get(0).schemeUrl = data.getYxData().cells.get(0).schemeUrl;
        }
        // A cell that arrives already expired, for example with leftTime 0, removes this timer
        // from pendingSet.
        if(data.getYxData().cells.get(0).leftTime <= 0) {
            pendingSet.remove(this);
        }
        // The incoming cell, not the merged one, is cached under its consumerId.
        CellCache.putBigPromotionCell(data.getYxData().cells.get(0).consumerId,data.getYxData().cells.get(0));
    }

    /**
     * Parsed data restarts the countdown.
     */
    @Override
    public void offer(BigPromotionFloorVOViewModel data) {
        setValue(data);
    }

    @Override
    public String getCellName() {
        return "BigPromMain";
    }

    @Override
    public long getIntervalMillis() {
        // Reports 0 until any data has arrived.
        if(value == null) return 0;
        return value.getYxData().cells.get(0).leftTime;
    }

    @Override
    public void onTick(long millis) {
        if(value == null) return;
        // Example: leftTime 5000 with a 1000 ms tick becomes 4000; nothing stops it from going
        // below zero.
        value.getYxData().cells.get(0).leftTime -= millis;
    }

    @Override
    public void onTimeout() {
        // Does nothing unless data, a non-empty cell list, an app context and a presenter are all
        // present.
        if(value == null || value.getYxData() == null || value.getYxData().cells == null || value.getYxData().cells.size() < 1 || AppContext.getContext() == null || presenter == null) return;
        Boolean isVisible = CellCache.getFlag(value.getYxData().cells.get(0).consumerId);
        // A missing flag counts as not visible; only a started reload removes the timer, so a
        // refused refresh or no network keeps it in pendingSet.
        if(isVisible != null && isVisible){
            if (!presenter.canRefresh()) return;
            if(NetworkUtil.isNetworkAvailable()){
                presenter.loadModuleFromEngine();
                pendingSet.remove(this);
            }
        }
    }
}
