/*
 * Describes one floating window: its image, button text and task chain id, and an int type that
 * picks the action a tap triggers. It also holds the fields those actions use: red packet id,
 * scheme url, asset info, operation order id and activation code. Fields are set and read through
 * plain accessors without validation, except extra, which callers use directly.
 */
package com.netease.talnolor.module.activitydlg.model;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

/**
 * 到达浮动弹窗
 */
public class ReachFloatingWindowVO extends BaseModel {

    /**
     * An int field that is never set defaults to 0, so a window whose type never arrives counts as
     * TYPE_URL.
     */
    public static final int TYPE_URL        = 0;
    public static final int TYPE_COUPON     = 1;// 领取优惠券
    public static final int TYPE_LUCK_MONEY = 2;// 生成手气红包
    public static final int TYPE_FUND       = 3;// 绑定资产

    private String   imageUrl;// 图片url
    private String   taskId;    // 任务链id
    private String   buttonContent; // 按钮内容
    private int      type;// 1-优惠券，2-手气红包，3-绑定资产，其它-url跳转
    private String   redPacketId;// 红包id
    private String   schemeUrl;// 处理url
    /**
     * Extra is public and has no getter or setter, so any code holding the object can read or
     * replace it directly.
     */
    public JSONObject extra;
    // 绑定资产信息
    private FloatWindowAssetVo assetInfo;

    // 运营单号
    private String opOrderId;
    // 活动码
    private String activationCode;

    public String getActivationCode() {
        return activationCode;
    }

    public FloatWindowAssetVo getAssetInfo() {
        return assetInfo;
    }

    public String getButtonContent() {
        return buttonContent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOpOrderId() {
        return opOrderId;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * This returns the raw stored value, so callers match it against the TYPE_ constants
     * themselves; a value such as 7 matches none of them.
     */
    public int getType() {
        return type;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public void setAssetInfo(FloatWindowAssetVo assetInfo) {
        this.assetInfo = assetInfo;
    }

    public void setButtonContent(String buttonContent) {
        this.buttonContent = buttonContent;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setOpOrderId(String opOrderId) {
        this.opOrderId = opOrderId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * Any int is stored as given; nothing limits it to the TYPE_ constants.
     */
    public void setType(int type) {
        this.type = type;
    }

}
