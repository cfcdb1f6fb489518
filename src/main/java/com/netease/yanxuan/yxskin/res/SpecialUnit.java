/*
 * One colour replacement pair that maps an original value to its changed value.
 */
package com.netease.yanxuan.yxskin.res;

import com.netease.libs.neimodel.BaseModel;

public class SpecialUnit extends BaseModel {

    public String origin;
    public String changed;
}
