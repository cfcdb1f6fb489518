/*
 * Holds one ANR record with durations, a stack and a device and memory snapshot, built through the
 * nested Builder, which fills the device fields when it is created and the timing and stack fields
 * through chained setters.
 */
package com.netease.obnemex.model;

import android.content.Context;
import android.os.Build;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

import util.clock.ProcessUtil;
import util.clock.SystemUtil2;
import com.netease.libs.obnemex.model.YXApmType;

/**
 * The type value becomes the record's category when the item is passed to NetFeedback.report.
 */
@YXApmType(type = "anr", uploadType = 2)
public class YXAnrItem extends BaseModel {
    public long time;
    public long threadTime;
    public String model;
    public String apiLevel;
    public int cpuCore;
    public String process;
    public List<String> stack;
    public long totalMemory;
    public long freeMemory;

    /**
     * build returns the same instance the setters fill, so calling a setter after build still
     * changes the returned item.
     */
    public static class Builder {
        private YXAnrItem mItem;

        public Builder(Context ctx) {
            mItem = new YXAnrItem();
            mItem.model = Build.MODEL;
            mItem.apiLevel = Build.VERSION.SDK_INT + " " + Build.VERSION.RELEASE;
            mItem.cpuCore = SystemUtil2.getCpuCoreCount();
            mItem.process = ProcessUtil.getProcessName(ctx);
            mItem.totalMemory = SystemUtil2.getTotalMemory();
            mItem.freeMemory = SystemUtil2.getAvailMemory(ctx);
        }

        public Builder setStack(List<String> stack) {
            mItem.stack = stack;
            return this;
        }

        /**
         * Stores the difference, so start 1000 and end 6500 give 5500; an end before the start
         * gives a negative value.
         */
        public Builder setTime(long startTime, long endTime) {
            mItem.time = endTime - startTime;
            return this;
        }

        public Builder setThreadTime(long startTime, long endTime) {
            mItem.threadTime = endTime - startTime;
            return this;
        }

        public YXAnrItem build() {
            return mItem;
        }
    }
}
