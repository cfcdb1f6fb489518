/*
 * Holds the extension fields of a message: flow, node, request and previous-request ids plus a
 * show-useful flag. fromJson keeps the raw JSONObject and then passes it to AttachObjectParser to
 * fill the tagged fields, so callers can read both the typed values and the whole source object.
 */
package com.qiyukf.unicorn.protocol.attach.model;

import com.qiyukf.unicorn.protocol.attach.AttachObject;
import com.qiyukf.unicorn.protocol.attach.AttachObjectParser;
import com.qiyukf.unicorn.protocol.attach.constant.AttachTag;

import org.json.JSONObject;

/**
 * 扩展字段
 */
public class ExtendInfo implements AttachObject {

    @AttachTag("flowId")
    public String flowId;

    @AttachTag("nodeId")
    public String nodeId;

    @AttachTag("requestId")
    public String requestId;

    @AttachTag("preRequestId")
    public String preRequestId;

    @AttachTag("showUseful")
    public boolean showUseful;

    /**
     * Marked transient, so Java serialization leaves it out; it holds the full source object,
     * including any keys that have no matching field.
     */
    public transient JSONObject json;

    public void fromJson(JSONObject json) {
        this.json = json;
        AttachObjectParser.parseObject(this, json);
    }

    public String getFlowId() {
        return flowId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getPreRequestId() {
        return preRequestId;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Stays false unless the parsed data or setShowUseful sets it.
     */
    public boolean getShowUseful() {
        return showUseful;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setPreRequestId(String preRequestId) {
        this.preRequestId = preRequestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setShowUseful(boolean showUseful) {
        this.showUseful = showUseful;
    }

}
