/*
 * Request attachment with command id 5 carrying only a device id, which stays null until
 * setDeviceId is called.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

//离开会话

@CmdId(5)
public class LeaveSessionAttachment extends YsfAttachmentBase {

    @AttachTag("deviceid")
    public String deviceId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
