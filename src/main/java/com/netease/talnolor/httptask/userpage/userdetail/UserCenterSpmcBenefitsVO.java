/*
 * Holds the member benefit area data, keyed by the int type code, together with rich-text titles,
 * ad picture, renewal bubble, benefit tiles and optional description objects. The codes form
 * groups: the 10 range for not activated, the 20 range for activated, the 30 range for the pure
 * style, 40 for the family style, and three-digit codes for specific benefit prompts. The two
 * static lists split every defined code into exactly one group: PRO_TO_ACTIVE holds the six
 * 10-range codes and PRO_ACTIVATED holds the other seventeen.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import androidx.annotation.Nullable;

import com.netease.talnolor.neimodel.ComplexTextVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.Arrays;
import java.util.List;

/**
 * desc : 会员权益区数据
 */
public class UserCenterSpmcBenefitsVO extends BaseStatisticsModel {

    /**
     * 会员没开通，标题和按钮文字都是激活
     */
    public static final int TYPE_ACTIVE_PRO_DEFAULT = 10; // 会员没开通
    public static final int TYPE_ACTIVE_PRO_UNION = 11; // 会员没开通，展示内购返现
    public static final int TYPE_ACTIVE_PRO_SUBSIDY = 12; // 会员没开通，展示消费补贴
    public static final int TYPE_ACTIVE_PRO_CREDIT = 13; // 会员没开通，展示授信
    public static final int TYPE_ACTIVE_PRO_AD_PIC = 14; // 会员未开通时，标题头部图标区域，展示广告图，点击跳转到廣告跳转連結
    public static final int TYPE_ACTIVE_PRO_NEW_AD_PIC = 15; // 新样式：会员未开通时，标题头部图标区域，展示广告图，点击跳转到廣告跳转連結

    /**
     * 会员已激活，标题和按钮文字都是权益享有
     */
    public static final int TYPE_PRO_DEFAULT = 20; // 会员已激活
    /**
     * The 20-range codes, and also 24, 25 and 35, all belong to PRO_ACTIVATED below.
     */
    public static final int TYPE_PRO_DISCOUNT = 21; // 会员已激活，展示折扣
    public static final int TYPE_PRO_RENEWAL_BACKUP = 22; // 会员已激活，展示续费提醒
    public static final int TYPE_PRO_AD_PIC = 24; // 会员已激活，标题头部图标区域，展示广告图，点击跳转到廣告跳转連結
    public static final int TYPE_PRO_NEW_AD_PIC = 25; // 新样式：会员已激活，标题头部图标区域，展示广告图，点击跳转到廣告跳转連結

    /**
     * 纯会员样式
     */
    public static final int TYPE_PURE_DEFAULT = 30; // 默认新样式
    public static final int TYPE_PURE_NEW_AD_PIC = 35; // 新样式：广告图

    /**
     * 40 is in PRO_ACTIVATED as well, listed with the 20- and 30-range codes.
     */
    public static final int TYPE_PRO_FAMILY = 40; // 会员已激活 展示无广告样式

    /**
     * The three-digit codes below are not in numeric order, and every one is listed in
     * PRO_ACTIVATED, including the expired-member codes 223 and 243.
     */
    public static final int PRO_FREE_TRY_ON_SHELVES = 231; // 会员已激活，免费试用商品已上新
    public static final int PRO_FREE_TRY_TO_USE = 232; // 会员已激活，免费试用商品去使用
    public static final int PRO_UNION_TO_USE = 242; // 会员已激活，内购商品去使用
    public static final int PRO_COUPON_ON_SHELVES = 251; // 会员已激活，有新上架的优惠券去领取
    public static final int PRO_RED_PACKAGE_TO_RECEIVE = 262; // 会员已激活，有红包去领取
    public static final int PRO_SUBSIDY_TO_USE = 222; // 会员已激活，有消费补贴去使用
    public static final int PRO_CARD_COUPON_TO_USE = 272; // 会员已激活，有卡券去使用
    public static final int PRO_SUBSIDY_TO_CONTINUE = 223; // 会员过期用户，有消费补贴去使用
    public static final int PRO_UNION_TO_CONTINUE = 243; // 会员过期用户，有返现去使用

    /**
     * desc : 跳转 权益区激活
     */
    public static final List<Integer> PRO_TO_ACTIVE = Arrays.asList(TYPE_ACTIVE_PRO_DEFAULT,
            TYPE_ACTIVE_PRO_UNION, TYPE_ACTIVE_PRO_SUBSIDY, TYPE_ACTIVE_PRO_AD_PIC, TYPE_ACTIVE_PRO_NEW_AD_PIC,
            TYPE_ACTIVE_PRO_CREDIT);

    /**
     * desc : 跳转 权益区查看开通后权益
     */
    public static final List<Integer> PRO_ACTIVATED = Arrays.asList(TYPE_PRO_DEFAULT, TYPE_PRO_DISCOUNT,
            TYPE_PRO_RENEWAL_BACKUP, TYPE_PURE_DEFAULT, PRO_FREE_TRY_ON_SHELVES, PRO_FREE_TRY_TO_USE,
            PRO_UNION_TO_USE, PRO_COUPON_ON_SHELVES, PRO_RED_PACKAGE_TO_RECEIVE, PRO_SUBSIDY_TO_USE, PRO_CARD_COUPON_TO_USE, PRO_SUBSIDY_TO_CONTINUE, PRO_UNION_TO_CONTINUE, TYPE_PRO_FAMILY, TYPE_PRO_AD_PIC, TYPE_PRO_NEW_AD_PIC, TYPE_PURE_NEW_AD_PIC);

    /**
     * Meant to hold one of the constants above; any other value matches neither list's contains
     * check, so a new code must be added to one of the two lists.
     */
    public int type;  // 会员类型
    public List<ComplexTextVO> titleDesc;  // 激活会员富文本描述
    public String adPicUrl;  // 会员广告图片地址
    public String adPicJumpUrl;  // 会员广告图片地址点击跳转地址
    /**
     * Marked Nullable, as are the three description objects below, so readers must check them
     * before use.
     */
    @Nullable
    public String renewalTitle; // 续费气泡文案
    /**
     * Each tile carries its own sequence value for ordering.
     */
    public List<BenefitsMaterial> benefitsMaterials; // 已开通会员权益数据材料
    @Nullable
    public BenefitsDesc benefitsDesc; // 免邮权益信息
    @Nullable
    public DiscountDesc discountDesc; // 折扣信息
    @Nullable
    public RenewalDesc renewalDesc;
    public String headJumpUrl;
    public String buttonDesc;
    public String jumpUrl;
}
