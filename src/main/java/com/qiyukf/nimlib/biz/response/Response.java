/*
 * Base for decoded server packets. Subclasses read their own body in unpackBody, while the
 * accessors here read command, serial id and result code from the header. Each accessor falls back
 * when the header is null; for example, getResCode gives 500, isSuccess gives false and serialid
 * gives 0.
 */
package com.qiyukf.nimlib.biz.response;

import com.qiyukf.nimlib.push.packet.PacketHeader;
import com.qiyukf.nimlib.push.packet.pack.Unpack;

public abstract class Response {

    protected PacketHeader header;

    public abstract Unpack unpackBody(Unpack data) throws Exception;

    public byte commandid() {
        return header != null ? header.getCommandId() : 0;
    }

    public short getResCode() {
        return header != null ? header.getResCode() : 500;
    }

    /**
     * Serial id 0 is treated as an offline message, and a null header gives false.
     */
    public boolean isOfflineMsg() {
        return header != null && header.getSerialId() == 0;
    }

    public boolean isSuccess() {
        return header != null && header.getResCode() == 200;
    }

    public short serialid() {
        return header != null ? header.getSerialId() : 0;
    }

    public PacketHeader getHeader() {
        return header;
    }

    /**
     * The body is decoded only on result code 200, unless a subclass overrides unpackOnError to
     * return true.
     */
    public boolean hasBody() {
        return unpackOnError() || isSuccess();
    }

    public boolean unpackOnError() {
        return false;
    }

    public void setHeader(PacketHeader header) {
        this.header = header;
    }

    public static final class Raw {

        public PacketHeader header;
        public Unpack body;

        /**
         * Gives null for a null header. Otherwise it sets errorCode on the header returned by
         * duplicate() and leaves body null.
         */
        public static Raw errorResponse(PacketHeader header, short errorCode) {
            if (header != null) {
                Raw response = new Raw();
                response.header = header.duplicate();
                response.header.setResCode(errorCode);
                return response;
            }
            return null;
        }
    }
}
