/*
 * Holds a virtual-view card's template type, layout and data; the data is untyped Object.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;

public class IndexVirtualViewCardVO extends BaseModel {
    public String       templateType; // vv模版
    public String       templateLayout; // vv模版layout
    public Object       templateData; // vv模版data
}
