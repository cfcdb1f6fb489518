/*
 * Describes a policy description strip: PolicyDescVO entries drawn on a background image or color,
 * with an item height and a divider switch.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.recommend.PolicyDescVO;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

import java.util.List;

public class PolicyDescModuleVO extends BaseModel implements IProguardKeep {

    public List<PolicyDescVO> policyList; // 政策列表

    public String backgroundUrl; // 背景图片地址
    public String backgroundColor; // 背景颜色"RGB"

    /**
     * Declared as a String, so callers must parse it before using it as a number.
     */
    public String itemHeight; // 条目高度
    public boolean showDivider; // 是否显示分隔线

}
