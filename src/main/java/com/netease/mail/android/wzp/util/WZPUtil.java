/*
 * Reads and writes the chunked-status extra header of type 12, which marks a unit as the start
 * (1), middle (0) or end (2) of a chunked message. Also converts unit bodies and strings to bytes.
 * A unit without that header counts as both first and last, that is, a message sent whole.
 */
package com.netease.mail.android.wzp.util;

import com.netease.mail.backend.utils.ResizableByteBuffer;
import com.netease.mail.backend.utils.StringUtils;
import com.netease.mail.wzp.entity.WZPCommEHCode;
import com.netease.mail.wzp.entity.WZPExtraHeader;
import com.netease.mail.wzp.entity.WZPTag;
import com.netease.mail.wzp.entity.WZPUnit;

import io.netty.channel.ChannelPipeline;

import java.nio.ByteBuffer;
import java.util.NoSuchElementException;

public final class WZPUtil {
    private static int EHS_CHUNKED_MIDDLE_FLAG = 0;
    private static int EHS_CHUNKED_START_FLAG = 1;
    private static int EHS_CHUNKED_END_FLAG = 2;
    private static int EHS_CHUNKED_STATUS_FLAG_TYPE = 12;

    /**
     * ByteBuffer bodies are copied out through ResizableByteBuffer, and String bodies are encoded
     * with the platform default charset. A null body or any other body type gives null.
     */
    public static byte[] getUnitBody(WZPUnit wzpUnit){
        if(wzpUnit.getBody()!=null){
            if(wzpUnit.getBody() instanceof ByteBuffer){
                return ResizableByteBuffer.wrap((ByteBuffer) wzpUnit.getBody()).getAsBytes();
            }else if(wzpUnit.getBody() instanceof String){
                return wzpUnit.getBody().toString().getBytes();
            }
        }
        return null;
    }

    public static boolean isFirstMSG(WZPUnit wzpUnit) {
        if(!wzpUnit.hasExtraHeader(EHS_CHUNKED_STATUS_FLAG_TYPE)){
            return true;
        }
        WZPExtraHeader extraHeader = wzpUnit.getExtraHeader(EHS_CHUNKED_STATUS_FLAG_TYPE);
        // Only the first value of the header is read, so a middle flag of 0 makes the unit neither
        // first nor last.
        if (EHS_CHUNKED_START_FLAG!=((Number)extraHeader.getValue(0)).intValue()){
            return false;
        }
        return true;
    }

    public static boolean isLastMSG(WZPUnit wzpUnit) {
        if(!wzpUnit.hasExtraHeader(EHS_CHUNKED_STATUS_FLAG_TYPE)){
            return true;
        }
        WZPExtraHeader extraHeader = wzpUnit.getExtraHeader(EHS_CHUNKED_STATUS_FLAG_TYPE);
        if (EHS_CHUNKED_END_FLAG!=((Number)extraHeader.getValue(0)).intValue()){
            return false;
        }
        return true;
    }

    public static void setAsFirstUnit(WZPUnit unit) {
        setChunkedStatus(unit, (byte) EHS_CHUNKED_START_FLAG);
    }

    public static void setAsMiddleUnit(WZPUnit unit) {
        setChunkedStatus(unit, (byte) EHS_CHUNKED_MIDDLE_FLAG);
    }

    public static void setAsLastUnit(WZPUnit unit) {
        setChunkedStatus(unit, (byte) EHS_CHUNKED_END_FLAG);
    }

    public static void setChunkedStatus(WZPUnit unit, byte status) {
        // The first call adds the header and tags the unit CHUNKED. Later calls clear the existing
        // header values and store the new status.
        if (!unit.hasExtraHeader(EHS_CHUNKED_STATUS_FLAG_TYPE)) {
            WZPExtraHeader eh = new WZPExtraHeader(WZPCommEHCode.CHUNKED_STATUS_FLAG);
            eh.addValue(status);
            unit.addExtraHeader(eh);
            unit.markTag(WZPTag.CHUNKED);
        }
        else
        {
            WZPExtraHeader eh = unit.getExtraHeader(EHS_CHUNKED_STATUS_FLAG_TYPE);
            eh.values().clear();
            eh.addValue(status);
        }
    }

    /**
     * Only String is supported, encoded as UTF-8. Any other type, including null, throws
     * IllegalArgumentException.
     */
    public static byte[] toByteArray(Object object) {
        byte[] array = null;
        if (object instanceof String) {
            array = wrapString((String) object);
        } else {
            throw new IllegalArgumentException("unsupported type");
        }
        return array;
    }

    private static byte[] wrapString(String str) {
        return str.getBytes(StringUtils.CHARSET_UTF8);
    }

    public static void removeAllHandlers(ChannelPipeline pipeline) {
        // A null pipeline is a no-op. Otherwise handlers are taken from the head until none
        // remain.
        if (pipeline == null) {
            return;
        }

        // removeFirst() throws once the pipeline is empty
        try {
            while (true) {
                pipeline.removeFirst();
            }
        } catch (NoSuchElementException ignored) {

        }
    }
}
