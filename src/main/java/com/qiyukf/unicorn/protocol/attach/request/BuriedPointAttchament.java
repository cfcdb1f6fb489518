/*
 * Builds an event-reporting request, command 4000. The constructor prefills the SDK app key,
 * terminal 1 and, when an SDK context is cached, the app's version code. Callers then set type,
 * prop and optionally sid.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.nimlib.SDKCache;
import com.qiyukf.nimlib.dc.core.app.AppUtils;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONObject;

@CmdId(4000)
public class BuriedPointAttchament extends YsfAttachmentBase {
    @AttachTag("appKey")
    private String appKey;
    @AttachTag("terminal")
    private int terminal;
    @AttachTag("type")
    private String type;
    @AttachTag("prop")
    private JSONObject prop;
    @AttachTag("version")
    private int version;
    /**
     * Boxed Long, so sid stays null when it is never set.
     */
    @AttachTag("sid")
    private Long sid;

    public BuriedPointAttchament() {
        setAppKey(SDKCache.getAppKey());
        setTerminal(1);
        // Without a cached context, version keeps its default of 0.
        if (SDKCache.getContext() != null) {
            setVersion(AppUtils.getVersionCode(SDKCache.getContext()));
        }
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setProp(JSONObject prop) {
        this.prop = prop;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
