/*
 * Collects one ANR record for upload. The Builder snapshots device, process and memory details
 * when created; the caller then adds wall and thread durations and the stack before build returns
 * the record.
 */
package com.netease.libs.obnemex.model;

import android.content.Context;
import android.os.Build;

import com.netease.libs.neimodel.BaseModel;
import app.util2.ProcessUtils;
import app.util2.SystemUtils2;

import java.util.List;

@YXApmType(type = "anr", uploadType = 2)
public class YXAnrItem extends BaseModel {
    public String model;
    public String apiLevel;
    public String process;
    public int cpuCore;
    public long totalMemory;
    public long freeMemory;
    public long time;
    public long threadTime;
    public List<String> stack;

    public static class Builder{
        private YXAnrItem mItem;
        public Builder(Context context){
            mItem = new YXAnrItem();
            mItem.model = Build.MODEL;
            // SDK number and release string joined by a space, e.g. 30 and "11" give "30 11".
            mItem.apiLevel = Build.VERSION.SDK_INT +" "+ Build.VERSION.RELEASE;
            mItem.cpuCore = SystemUtils2.getCpuCoreCount();
            mItem.process = ProcessUtils.getCurrentProcessName(context);
            mItem.totalMemory = SystemUtils2.getTotalMemory();
            mItem.freeMemory = SystemUtils2.getAvailableMemory(context);
        }

        public Builder setTime(long startWallTime, long finishWallTime){
            // Stores the difference, e.g. start 1000 and finish 6000 give 5000; nothing stops a
            // negative result.
            mItem.time = finishWallTime - startWallTime;
            return this;
        }

        public Builder setThreadTime(long startThreadTime, long finishThreadTime){
            mItem.threadTime = finishThreadTime - startThreadTime;
            return this;
        }

        public Builder setStack(List<String> stack){
            mItem.stack = stack;
            return this;
        }

        public YXAnrItem build(){
            // Returns the same instance each time, so later setter calls on this Builder still
            // change it.
            return mItem;
        }
    }
}
