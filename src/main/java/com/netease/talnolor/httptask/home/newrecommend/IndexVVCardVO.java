/*
 * Wraps a single virtual-view card payload for the home feed.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;

public class IndexVVCardVO extends BaseModel {
    public IndexVirtualViewCardVO vvCard;
}
