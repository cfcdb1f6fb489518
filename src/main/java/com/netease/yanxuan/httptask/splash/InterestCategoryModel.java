/*
 * Holds the list of interest categories and can fill it from a built-in enum of twenty defaults,
 * each with a numeric code, a display name and an image URI built from a bundled mipmap resource.
 * generatorDefault builds one entry per enum constant in declaration order and returns the same
 * instance, so a caller can write new InterestCategoryModel().generatorDefault() and use the
 * result directly.
 */
package com.netease.yanxuan.httptask.splash;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.R;

import app.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Module: 特色分类模块
 */
public class InterestCategoryModel extends BaseModel {

    /**
     * 特色分类
     */
    public List<InterestCategory> interestList;

    public InterestCategoryModel generatorDefault() {
        // A new list is always assigned, so any earlier contents of interestList are dropped, not
        // appended to.
        interestList = new ArrayList<>();
        for (CATE_DEFAULT data : CATE_DEFAULT.values()) {
            InterestCategory vo = new InterestCategory();
            vo.categoryCode = data.categoryCode;
            vo.categoryName = data.categoryName;
            vo.picUrl = data.picUrl;
            interestList.add(vo);
        }
        return this;
    }

    /**
     * Codes run 1 to 20 in declaration order, and picUrl comes from ResourceUtil.toResUri applied
     * to a mipmap id.
     */
    public enum CATE_DEFAULT {
        // 默认主分类
        CATE_01(1, "健康", ResourceUtil.toResUri(R.mipmap.cate_helth_mask_1)),
        CATE_02(2, "实用清洁", ResourceUtil.toResUri(R.mipmap.cate_home_wash_2)),
        CATE_03(3, "吃货必买", ResourceUtil.toResUri(R.mipmap.cate_food_meet_3)),
        CATE_04(4, "生活日用", ResourceUtil.toResUri(R.mipmap.cate_home_box_4)),
        CATE_05(5, "床品家纺", ResourceUtil.toResUri(R.mipmap.cate_home_towel_5)),
        CATE_06(6, "居家穿搭", ResourceUtil.toResUri(R.mipmap.cate_shoe_clothes_6)),
        CATE_07(7, "速食清单", ResourceUtil.toResUri(R.mipmap.cate_food_noodles_7)),
        CATE_08(8, "萌娃", ResourceUtil.toResUri(R.mipmap.cate_mom_baby_8)),
        CATE_09(9, "身体护理", ResourceUtil.toResUri(R.mipmap.cate_beauty_bodycare_9)),
        CATE_10(10, "呵护口腔", ResourceUtil.toResUri(R.mipmap.cate_beauty_mouthcare_10)),
        CATE_11(11, "饮品冲调", ResourceUtil.toResUri(R.mipmap.cate_food_drink_11)),
        CATE_12(12, "厨房好物", ResourceUtil.toResUri(R.mipmap.cate_kitchen_pan_12)),
        CATE_13(13, "疏果生鲜", ResourceUtil.toResUri(R.mipmap.cate_food_fruit_13)),
        CATE_14(14, "果蔬蜜饯", ResourceUtil.toResUri(R.mipmap.cate_food_dried_mango_14)),
        CATE_15(15, "做菜神器", ResourceUtil.toResUri(R.mipmap.cate_food_pea_15)),
        CATE_16(16, "个护电器", ResourceUtil.toResUri(R.mipmap.cate_electric_massage_16)),
        CATE_17(17, "一盏茶", ResourceUtil.toResUri(R.mipmap.cate_food_tea_17)),
        CATE_18(18, "能量坚果", ResourceUtil.toResUri(R.mipmap.cate_food_nut_18)),
        CATE_19(19, "米面粮油", ResourceUtil.toResUri(R.mipmap.cate_food_rice_19)),
        CATE_20(20, "萌宠", ResourceUtil.toResUri(R.mipmap.cate_pet_food_20));

        /**
         * These public fields are mutable on shared enum constants, so writing to one changes it
         * for every user of that constant.
         */
        public long categoryCode;
        public String categoryName;
        public String picUrl;

        CATE_DEFAULT(long categoryCode, String categoryName, String picUrl) {
            this.categoryCode = categoryCode;
            this.categoryName = categoryName;
            this.picUrl = picUrl;
        }

        /**
         * Builds a new array each call with the same twenty constants in the same order as
         * values(), so callers may change the array without touching the enum.
         */
        public static CATE_DEFAULT[] getAll() {
            return new CATE_DEFAULT[]{
                    CATE_01, CATE_02, CATE_03, CATE_04, CATE_05,
                    CATE_06, CATE_07, CATE_08, CATE_09, CATE_10,
                    CATE_11, CATE_12, CATE_13, CATE_14, CATE_15,
                    CATE_16, CATE_17, CATE_18, CATE_19, CATE_20
            };
        }
    }

}
