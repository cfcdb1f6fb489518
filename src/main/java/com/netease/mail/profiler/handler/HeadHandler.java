/*
 * For inbound units, it resumes the trace parked under the unit's serial id, records around
 * passing the message on, then ends and saves the trace. For outbound units, it makes sure a trace
 * id exists, carries that id in the unit's TRACE_ID extra header, and notes the serial id used to
 * park the trace.
 */
package com.netease.mail.profiler.handler;

import com.netease.mail.wzp.entity.AbstractWZPUnit;
import com.netease.mail.wzp.entity.WZPCommEHCode;
import com.netease.mail.wzp.entity.WZPExtraHeader;
import com.netease.mail.wzp.entity.WZPUnit;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

public class HeadHandler extends BaseHandler {

    /**
     * constructor
     *
     * @param share share instance
     */
    public HeadHandler(ShareData share) {
        super(share);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (msg instanceof WZPUnit) {
            WZPUnit unit = (WZPUnit)msg;
            continueTrace(unit.getSerialId());
        }
        record("channelRead start");
        super.channelRead(ctx, msg);
        record("channelRead finish");
        // stopTrace runs after every read, whether or not the message is a WZPUnit, and resets the
        // shared state.
        stopTrace();
    }

    @Override
    public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
        if (getTraceId() == null) {
            startTrace();
        }
        if (msg instanceof WZPUnit) {
            AbstractWZPUnit unit = (WZPUnit)msg;
            WZPExtraHeader extraHeader = unit.getExtraHeader(WZPCommEHCode.TRACE_ID);
            // With no header, one is added with the current id; a header that has values supplies
            // the trace id from its first value; an empty header gets the current id added.
            if (extraHeader == null) {
                unit.addExtraHeader(new WZPExtraHeader(WZPCommEHCode.TRACE_ID, getTraceId()));
            } else if (extraHeader.values().size() > 0){
                changeTraceId((String)extraHeader.getValue(0));
            } else {
                extraHeader.addValue(getTraceId());
            }
            storeSerialId(unit.getSerialId());
        }
        super.write(ctx, msg, promise);
    }

}
