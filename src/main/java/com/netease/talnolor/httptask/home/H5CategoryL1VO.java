/*
 * Data holder whose equals and hashCode use only mainUrl and type, ignoring frontName.
 */
package com.netease.talnolor.httptask.home;

import android.text.TextUtils;

import com.netease.libs.neimodel.BaseModel;

/**
 * 普通类目接口返回的一级类目数据
 */
public class H5CategoryL1VO extends BaseModel {
    public String mainUrl;
    public int type;
    public String frontName;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof H5CategoryL1VO)) {
            return false;
        }
        H5CategoryL1VO vo = (H5CategoryL1VO) o;
        // TextUtils.equals makes two null urls match, so then only type decides.
        return TextUtils.equals(mainUrl, vo.mainUrl) && type == vo.type;
    }

    @Override
    public int hashCode() {
        if (null == mainUrl) {
            return super.hashCode();
        }
        // For url "a" and type 2 this gives 97 + 2 = 99.
        return mainUrl.hashCode() + type;
    }
}
