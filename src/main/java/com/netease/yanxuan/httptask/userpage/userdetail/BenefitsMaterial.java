/*
 * Describes one benefit card's texts, image URLs, jump URL and ordering number. The card can nest
 * child cards of the same type, so the data forms a tree.
 */
package com.netease.yanxuan.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class BenefitsMaterial extends BaseModel {
    /**
     * Kept as sent; nothing in this class sorts by it.
     */
    public int sequence;
    public int type;
    public int unionProCount; // 联合包裹了多少种会员权益
    public String desc; // 副描述
    public String jumpUrl; // 跳转URL
    public String picUrl; // 图标地址
    public String bgUrl; // 背景地址
    public String cornerUrl; // picURL的右侧的角标
    public String buttonDesc; // 按钮描述
    public String mainData; // 卡片展示主数据
    public String subData; // 卡片展示副数据
    /**
     * Each child is a full BenefitsMaterial, so it may carry its own children; null or empty means
     * a plain card.
     */
    public List<BenefitsMaterial> childMaterials; // 如果存在，证明有多种券，展示折叠卡片
    public List<ComplexTextVO> titleDesc;
}
