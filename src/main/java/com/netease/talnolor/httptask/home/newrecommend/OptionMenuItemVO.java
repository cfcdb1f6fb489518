/*
 * Holds a single option menu entry that carries only its display name.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;

public class OptionMenuItemVO extends BaseModel {

    public String name;

}
