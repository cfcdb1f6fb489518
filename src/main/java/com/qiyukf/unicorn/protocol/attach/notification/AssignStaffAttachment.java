package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * Command 2: the server tells which staff the session is assigned to. code 200 is a staff (or
 * robot) taking the session; sessionid and stafftype then update SessionManager for exchange (the
 * shop, or the SDK's own account when empty).
 */
@CmdId(2)
public class AssignStaffAttachment extends YsfAttachmentBase {

    @AttachTag("code")
    private int code;

    @AttachTag("exchange")
    private String exchange;

    @AttachTag("sessionid")
    private long sessionId;

    @AttachTag("staffid")
    private String staffId;

    @AttachTag("staffname")
    private String staffName;

    @AttachTag("iconurl")
    private String iconUrl;

    @AttachTag("stafftype")
    private int staffType;

    @AttachTag("groupid")
    private long groupId;

    @AttachTag("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getExchange() {
        return exchange;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getStaffId() {
        return staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getStaffType() {
        return staffType;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getMessage() {
        return message;
    }
}
