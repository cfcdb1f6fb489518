/*
 * Holds user page sizes in pixels, read from dimension resources once at class load, plus lazily
 * built lookup tables for sex labels, level codes and member head badge images. Each getter builds
 * its table on the first call and returns the same instance after that. The public static table
 * fields stay null until their getter runs.
 */
package com.netease.yanxuan.module.userpage;

import android.util.SparseIntArray;

import com.netease.yanxuan.R;

import app.util.ResourceUtil;
import util.ScreenUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * user page constant values
 */
public class ConstantsUP {

    public static final int avatarSize = ResourceUtil.getDimensionPixelSize2(R.dimen.userpage_avatar_size);
    public static final int avatarSizeSmall = ResourceUtil.getDimensionPixelSize2(R.dimen.size_52dp);
    public static final int avatarSizeMini = ResourceUtil.getDimensionPixelSize2(R.dimen.size_45dp);
    public static final int newAvatarSize = ResourceUtil.getDimensionPixelSize2(R.dimen.userpage_new_avatar_size);
    public static final int shareCoverAvatarSize = ResourceUtil.getDimensionPixelSize2(R.dimen.share_cover_avatar_w_h);
    public static final int newAvatarLayoutSize = ResourceUtil.getDimensionPixelSize2(R.dimen.userpage_new_avatar_layout_size);
    public static final int miniAvatarSize = ResourceUtil.getDimensionPixelSize2(R.dimen.userpage_mini_avatar_size);
    public static final int miniAvatarLayoutSize = ResourceUtil.getDimensionPixelSize2(R.dimen.userpage_mini_avatar_layout_size);
    public static final int size14 = ResourceUtil.getDimensionPixelSize2(R.dimen.size_14dp);
    /**
     * Whole-pixel sizes stored as floats for use in float arithmetic.
     */
    public static final float size1Float = ResourceUtil.getDimensionPixelSize2(R.dimen.size_1dp);
    public static final float size2Float = ResourceUtil.getDimensionPixelSize2(R.dimen.size_2dp);
    /**
     * Screen width minus 4dp on each side, split into five columns. Example: a 1080 px screen with
     * 4dp = 12 px gives (1080 - 24) / 5 = 211.2 px.
     */
    public static final float avatarColumnWidth = (ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_4dp) * 2) / 5.0f;
    /**
     * Fixed from the screen width at class load. Example: 1080 / 5.5 ≈ 196.36 px.
     */
    public static final float avatarWidthRatio = ScreenUtils2.getScreenWidth() / 5.5f;

    public static SparseIntArray headBgResIds = null;
    public static Map<Integer, String> sexLabels = null;
    public static SparseIntArray levelCodes = null;
    public static SparseIntArray headLabelResIds = null;

    public static Map<Integer, String> getSexLabels() {
        if (sexLabels == null) {
            sexLabels = new HashMap<Integer, String>() {
                {
                    // Keys 0 and 1 both map to the male label, and 2 and 3 map to the female and
                    // child labels. Any other key gives null.
                    put(0, ResourceUtil.getString2(R.string.personal_info_sex_male));
                    put(1, ResourceUtil.getString2(R.string.personal_info_sex_male));
                    put(2, ResourceUtil.getString2(R.string.personal_info_sex_female));
                    put(3, ResourceUtil.getString2(R.string.personal_info_sex_child));
                }
            };
        }
        return sexLabels;
    }

    public static SparseIntArray getLevelCodes() {
        if (levelCodes == null) {
            levelCodes = new SparseIntArray() {
                {
                    // Maps indexes 0 to 4 to codes 0, 1, 3, 4 and 10. SparseIntArray.get returns 0
                    // for a key outside that range.
                    put(0, 0);
                    put(1, 1);
                    put(2, 3);
                    put(3, 4);
                    put(4, 10);
                }
            };
        }
        return levelCodes;
    }

    /**
     * 会员页等级标牌的背景
     *
     * @return 背景图片资源id列表
     */
    public static SparseIntArray getHeadBgResIds() {
        if (headBgResIds == null) {
            headBgResIds = new SparseIntArray() {
                {
                    // Only keys 1, 3 and 11 have backgrounds. get on any other key returns 0,
                    // which is not a resource id.
                    put(1, R.mipmap.profile_head_bg_pure);
                    put(3, R.mipmap.profile_head_bg_gold);
                    put(11, R.mipmap.profile_head_bg_coppery);
                }
            };
        }
        return headBgResIds;
    }

    /**
     * 会员页等级标牌上的标签
     *
     * @return 标签图片资源id列表
     */
    public static SparseIntArray getHeadLabelResIds() {
        if (headLabelResIds == null) {
            headLabelResIds = new SparseIntArray() {
                {
                    // Uses the same keys 1, 3 and 11 as getHeadBgResIds, so a level with a
                    // background also has a label. Any other key returns 0.
                    put(1, R.mipmap.profile_head_lable_pure);
                    put(3, R.mipmap.profile_head_lable_gold);
                    put(11, R.mipmap.profile_head_lable_coppery);
                }
            };
        }
        return headLabelResIds;
    }
}
