/*
 * Asks for stored history of one session, with every parameter fixed by the constructor.
 * sessionType picks both the wire ids and how account is encoded. Team sessions use service 0x08,
 * command 0x17 and send account as a long, while all others use 0x07, 0x06 and send it as a
 * string.
 */
package com.qiyukf.nimlib.biz.request.talk;

import com.qiyukf.nimlib.biz.request.Request;
import com.qiyukf.nimlib.push.packet.pack.Pack;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;

public class GetRoamingMessageRequest extends Request {

    private String account;
    private SessionTypeEnum sessionType;
    private long fromTime;
    private long endTime;
    private long anchorId;
    private int limit;
    private boolean reverse;
    /**
     * persist is not packed into the body; it is only read back through persist().
     */
    private boolean persist;

    public GetRoamingMessageRequest(String account, SessionTypeEnum sessionType, long fromTime, long endTime, long anchorId, int limit, boolean reverse, boolean persist) {
        this.account = account;
        this.sessionType = sessionType;
        this.fromTime = fromTime;
        this.endTime = endTime;
        this.anchorId = anchorId;
        this.limit = limit;
        this.reverse = reverse;
        this.persist = persist;
    }

    @Override
    public Pack packRequest() {
        Pack data = new Pack();
        if (sessionType == SessionTypeEnum.Team) {
            data.putStringAsLong(account);
        } else {
            data.putString(account);
        }
        // The rest follows in a fixed order; for example, a team request writes the long account,
        // fromTime, endTime, anchorId, the int limit and the boolean reverse.
        data.putLong(fromTime);
        data.putLong(endTime);
        data.putLong(anchorId);
        data.putInt(limit);
        data.putBoolean(reverse);
        return data;
    }

    @Override
    public byte getServiceId() {
        // A null sessionType does not equal Team, so it gets the non-team ids 0x07 and 0x06.
        return sessionType == SessionTypeEnum.Team ? (byte) 0x08 : (byte) 0x07;
    }

    @Override
    public byte getCommandId() {
        return sessionType == SessionTypeEnum.Team ? (byte) 0x17 : (byte) 0x06;
    }

    public boolean persist() {
        return persist;
    }
}
