/*
 * Custom info whose type, matched against Type, says whether glassCustomInfo (GLASS) or url
 * (CUSTOM) applies; nothing here checks that they agree.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class CustomInfoVO extends BaseModel {
    /**
     * 自定义信息类型：1. 正常形式展示 2. 眼镜参数性质展示 8. 定制
     */
    public int type;

    /**
     * Plain int constants, so type can still hold other values.
     */
    public interface Type {
        /**
         * 正常类型
         */
        int NORMAL = 1;

        /**
         * 眼镜参数型
         */
        int GLASS = 2;

        /**
         * 定制
         */
        int CUSTOM = 8;
    }

    /**
     * 眼镜参数信息
     */
    public GlassCustomInfoVO glassCustomInfo;

    /**
     * 定制URL
     */
    public String url;
}
