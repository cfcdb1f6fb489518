/*
 * A tip shown at the bottom, as plain text and as rich text pieces, with extra data, a type code
 * and a background color.
 */
package com.netease.talnolor.httptask.orderpay;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

/**
 * extra is a fastjson JSONObject, so any keys pass through untyped.
 */
public class BottomTipVO extends BaseModel {
    /**
     * 提示文案
     */
    public String bottomTip;
    /**
     * 复杂文案
     */
    public List<ComplexTextVO> complexBottomTip;
    /**
     * 扩展信息
     */
    public JSONObject extra;
    /**
     * 配置类型
     */
    public int bizType;
    /**
     * 背景颜色
     */
    public String bgColor;
}
