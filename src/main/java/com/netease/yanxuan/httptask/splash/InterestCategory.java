/*
 * Category entry with code, name, picture, rank and two UI flags.
 */
package com.netease.yanxuan.httptask.splash;

import com.netease.libs.neimodel.BaseModel;

public class InterestCategory extends BaseModel {
    public InterestCategory() {
    }

    /**
     * Sets only the code; every other field keeps its Java default.
     */
    public InterestCategory(long code) {
        categoryCode = code;
    }

    public long categoryCode;
    public String categoryName;
    public String picUrl;
    public long rank;
    public boolean selectFlag;
    public boolean hasShowed;
}
