/*
 * Holds one glasses feature with its value and the refractive-index options offered for it;
 * isEnable tells whether any of those options can still be chosen.
 */
package com.netease.talnolor.httptask.goods.glass;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

import app.util3.CollectionUtils;

/**
 * 眼镜特征信息
 */

public class GlassFeatureInfoVO extends BaseModel {
    /**
     * 特征名: 瞳距/度数
     */
    public String name;

    /**
     * 特征值: 64/200
     */
    public long value;

    /**
     * 折射率配置列表
     */
    public List<GlassRefractivityInfoVO> refractivityList;

    /**
     * 本地缓存的默认选中的折射率
     */
    public GlassRefractivityInfoVO localCheckedRefractivityInfoVO;

    /**
     * 对于 "度数" 或"瞳距" 来说 是否是可用的
     *
     * @return 是否可用
     */
    public boolean isEnable() {
        // A null or empty option list makes the feature unusable.
        if (CollectionUtils.isEmpty(refractivityList)) {
            return false;
        }

        for (GlassRefractivityInfoVO infoVO : refractivityList) {
            // Returns on the first option that is not disabled, so one enabled entry among many
            // disabled ones is enough.
            if (!infoVO.disabled) {
                return true;
            }
        }
        return false;
    }
}
