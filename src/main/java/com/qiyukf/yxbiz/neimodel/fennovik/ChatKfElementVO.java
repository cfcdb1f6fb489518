/*
 * One typed message element; the int type code is uninterpreted here.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class ChatKfElementVO extends BaseModel {
    public int type;
    public String content;
}
