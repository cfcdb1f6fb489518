/*
 * Base class for named stack-trace snapshots. `report` serializes the subclass type, the
 * thread-to-frames map and the name to JSON. It sends the result to remote tracing at
 * `STACK_REPORT` level and writes it to the debug log.
 */
package com.netease.mail.android.bugs.anr;

import com.netease.mail.android.wzp.json.JSONHelper;
import com.netease.mail.android.wzp.logger.Tracing;
import com.netease.mobimail.log.ILogger;
import com.netease.mobimail.log.Logger2;

import java.util.HashMap;
import java.util.Map;

public abstract class StackTraceReport {
    protected final String name;
    protected final Map<String,StackTraceElement[]> stackTraces;

    public StackTraceReport(String name,Map<String,StackTraceElement[]> stackTraces){
        this.name = name;
        this.stackTraces = stackTraces;
    }

    /**
     * Produces a JSON object with keys `type`, `stack` and `name`; `stack` maps thread names to
     * their frames.
     */
    private String getPayload(){
        final Map<String,Object> payload = new HashMap<String, Object>();
        payload.put("type",getType());
        payload.put("stack",stackTraces);
        payload.put("name",name);

        return JSONHelper.toJSONString(payload);
    }

    public void report(String msg){
        try{
            final String payload = getPayload();
            Tracing.INSTANCE().remoteMessage(ILogger.LogLevel.STACK_REPORT,msg,payload);
            Logger2.debug("wzp-anr","anr:"+payload);
        }catch (Exception ex){
            Logger2.logException("wzp-anr",ex);
        }
    }

    public abstract String getType();
}
