/*
 * Holds an int type, a URL and optional glasses parameters.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class CustomInfoVO extends BaseModel {
    /**
     * Constants in a nested interface are implicitly public static final ints, here 1, 2 and 8.
     */
    public interface Type {
        int NORMAL = 1;
        int GLASS = 2;
        int CUSTOM = 8;
    }

    public GlassCustomInfoVO glassCustomInfo;
    public int type;
    public String url;
}
