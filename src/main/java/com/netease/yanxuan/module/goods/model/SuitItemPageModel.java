/*
 * Describes one suit page: the Fragment class, the suit name, and the whole SuitVO serialized to
 * JSON by fastjson.
 */
package com.netease.yanxuan.module.goods.model;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.httptask.goods.SuitVO;

public class SuitItemPageModel {
    public String mName;
    public Class<? extends Fragment> mKlass;
    public String suitVOJson;

    public SuitItemPageModel(Class<? extends Fragment> klass, SuitVO suitVO) {
        this.mKlass = klass;
        this.mName = suitVO.name;
        // Serialized once here, so later changes to suitVO do not reach this string.
        this.suitVOJson = JSON.toJSONString(suitVO);
    }
}
