/*
 * Carries a benefits card's type code, button, jump and ad picture links, material list, and
 * optional description objects. The type is read against the integer constants. It also fits two
 * fixed lists that split the codes into a to-activate group and an activated group. The
 * description fields are nullable and need a null check before use.
 */
package com.netease.yanxuan.httptask.userpage.userdetail;

import androidx.annotation.Nullable;

import com.netease.talnolor.neimodel.ComplexTextVO;
import com.netease.talnolor.statistics.BaseStatisticsModel;

import java.util.Arrays;
import java.util.List;
import com.netease.talnolor.httptask.userpage.userdetail.BenefitsDesc;
import com.netease.talnolor.httptask.userpage.userdetail.DiscountDesc;
import com.netease.talnolor.httptask.userpage.userdetail.RenewalDesc;

public class UserCenterSpmcBenefitsVO extends BaseStatisticsModel {
    /**
     * Codes 10 to 15 make up PRO_TO_ACTIVE below; 13 sits last in that list, but order does not
     * matter for a membership test.
     */
    public static final int TYPE_ACTIVE_PRO_DEFAULT = 10;
    public static final int TYPE_ACTIVE_PRO_UNION = 11;
    public static final int TYPE_ACTIVE_PRO_SUBSIDY = 12;
    public static final int TYPE_ACTIVE_PRO_CREDIT = 13;
    public static final int TYPE_ACTIVE_PRO_AD_PIC = 14;
    public static final int TYPE_ACTIVE_PRO_NEW_AD_PIC = 15;

    /**
     * Codes 20 to 22, 24, 25, 30, 35, 40 and all nine three-digit 2xx codes below belong to
     * PRO_ACTIVATED.
     */
    public static final int TYPE_PRO_DEFAULT = 20;
    public static final int TYPE_PRO_DISCOUNT = 21;
    public static final int TYPE_PRO_RENEWAL_BACKUP = 22;

    public static final int TYPE_PURE_DEFAULT = 30;

    public static final int TYPE_PRO_FAMILY = 40;

    public static final int TYPE_PRO_AD_PIC = 24;
    public static final int TYPE_PRO_NEW_AD_PIC = 25;
    public static final int TYPE_PURE_NEW_AD_PIC = 35;

    /**
     * Codes 1000 to 1004 appear in neither list, so a membership test on either list returns false
     * for them.
     */
    public static final int TYPE_PRO_DISCOUNT_HAS_AD_PIC = 1002;
    public static final int TYPE_PRO_DISCOUNT_HAS_AD_PIC_AND_GOODS = 1003;
    public static final int TYPE_PRO_DISCOUNT_DEFAULT = 1004;

    public static final int TYPE_PRO_CLOSE_NO_AD_PIC = 1000;
    public static final int TYPE_PRO_CLOSE_HAS_AD_PIC = 1001;

    public static final int PRO_FREE_TRY_ON_SHELVES = 231;
    public static final int PRO_FREE_TRY_TO_USE = 232;
    public static final int PRO_UNION_TO_USE = 242;
    public static final int PRO_COUPON_ON_SHELVES = 251;
    public static final int PRO_RED_PACKAGE_TO_RECEIVE = 262;
    public static final int PRO_CARD_COUPON_TO_USE = 272;
    public static final int PRO_SUBSIDY_TO_USE = 222;
    public static final int PRO_SUBSIDY_TO_CONTINUE = 223;
    public static final int PRO_UNION_TO_CONTINUE = 243;


    /**
     * Arrays.asList gives a fixed-size list; add or remove throws UnsupportedOperationException.
     * contains works with an int type through autoboxing, e.g. PRO_TO_ACTIVE.contains(12) is true.
     */
    public static final List<Integer> PRO_TO_ACTIVE = Arrays.asList(TYPE_ACTIVE_PRO_DEFAULT, TYPE_ACTIVE_PRO_UNION,
            TYPE_ACTIVE_PRO_SUBSIDY, TYPE_ACTIVE_PRO_AD_PIC, TYPE_ACTIVE_PRO_NEW_AD_PIC, TYPE_ACTIVE_PRO_CREDIT);
    /**
     * The two lists share no code, so a type matches at most one of them. Type 21 is activated,
     * type 11 is to-activate, and type 1003 matches neither.
     */
    public static final List<Integer> PRO_ACTIVATED = Arrays.asList(TYPE_PRO_DEFAULT, TYPE_PRO_DISCOUNT, TYPE_PRO_RENEWAL_BACKUP, TYPE_PURE_DEFAULT, PRO_FREE_TRY_ON_SHELVES,
            PRO_FREE_TRY_TO_USE, PRO_UNION_TO_USE, PRO_COUPON_ON_SHELVES, PRO_RED_PACKAGE_TO_RECEIVE,
            PRO_SUBSIDY_TO_USE, PRO_CARD_COUPON_TO_USE, PRO_SUBSIDY_TO_CONTINUE,
            PRO_UNION_TO_CONTINUE, TYPE_PRO_FAMILY, TYPE_PRO_AD_PIC, TYPE_PRO_NEW_AD_PIC, TYPE_PURE_NEW_AD_PIC);


    /**
     * Compared against the constants above; a missing value leaves 0, which matches no constant
     * and neither list.
     */
    public int type;
    public String buttonDesc;
    public String jumpUrl;

    public String adPicUrl;
    public String adPicJumpUrl;

    public String headJumpUrl;
    // 券材料列表
    public List<BenefitsMaterial> benefitsMaterials;

    /**
     * These four may each be null and must be checked before being dereferenced.
     */
    @Nullable
    public BenefitsDesc benefitsDesc;
    @Nullable
    public DiscountDesc discountDesc;
    @Nullable
    public RenewalDesc renewalDesc;
    @Nullable
    public String renewalTitle; // 只在降级时出现
    public List<ComplexTextVO> titleDesc;
}
