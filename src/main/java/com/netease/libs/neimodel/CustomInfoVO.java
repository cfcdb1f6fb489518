/*
 * Holds the custom info for a glasses item: a type code, a link, and optional prescription
 * details. The nested Type constants name the codes 1, 2 and 8.
 */
package com.netease.libs.neimodel;

public class CustomInfoVO extends BaseModel{
    /**
     * 1 普通眼镜 2 定制眼镜
     */
    public int type;
    /**
     * 跳转客户自定做的版权信息
     */
    public String url;
    public GlassCustomInfoVO glassCustomInfo;

    public interface Type {
        int NORMAL = 1;//普通眼镜
        int GLASS = 2;//定制眼镜
        int CUSTOM = 8;//定做信息
    }
}
