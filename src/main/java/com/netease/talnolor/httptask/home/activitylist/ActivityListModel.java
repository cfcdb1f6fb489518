/*
 * Getter-and-setter model for the pop-ups sent after app start: a list of start-up pop-ups, one
 * home pop-up, and global limits on how often pop-ups may appear. Every accessor stores or returns
 * the raw value, with no checks or unit conversion.
 */
package com.netease.talnolor.httptask.home.activitylist;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 启动后活动列表
 */
public class ActivityListModel extends BaseModel {

    private List<StartAppPopWindowVO> popList;//启动后活动，一个json串可能包含一个以上的弹窗
    private IndexPopWindowVO pop;// 首页弹窗，只会有一个
    /**
     * Both interval fields count tenths of a second, so multiply by 100 for milliseconds; for
     * example, 25 becomes 2500 ms.
     */
    private long interval; //单位0.1秒，其中记录下单支付成功或退货被退款成功时的弹窗间隔时间
    private int maxCount;  //弹窗限制数量
    private long minInterval; //单位0.1秒，记录其他触发时的时间间隔
    private long timestamp; //服务器下发时间戳，赋值给本地接口最近的调用时间

    public long getInterval() {
        return interval;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public long getMinInterval() {
        return minInterval;
    }

    public IndexPopWindowVO getPop() {
        return pop;
    }

    public List<StartAppPopWindowVO> getPopList() {
        return popList;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinInterval(long minInterval) {
        this.minInterval = minInterval;
    }

    public void setPop(IndexPopWindowVO pop) {
        this.pop = pop;
    }

    public void setPopList(List<StartAppPopWindowVO> popList) {
        this.popList = popList;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
