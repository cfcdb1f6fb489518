/*
 * Plain data holder for one bottom overlay from a home-page response, exposed entirely as public
 * mutable fields with no logic.
 */
package com.netease.talnolor.httptask.home.recommend;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

public class BottomSyreNexModel extends BaseModel {
    /**
     * 浮层类型
     */
    public int type;

    public String title;
    public String desc;
    public String couponDesc;

    public String buttonContent;
    public String schemeUrl;

    public String imageUrl;
    public long time;
    /**
     * Free-form JSON object kept as received; nothing in this class reads or fills it.
     */
    public JSONObject extra;


    public String activationCode; // 激活码
    public String opOrderId;




    // 红包id
    public String redPacketId;
    public String taskId;
}
