/*
 * Holds a sort choice: an integer sort type and an ascending flag.
 */
package com.netease.talnolor.httptask.home.list;

import com.netease.libs.neimodel.BaseModel;

public class ItemSortBean extends BaseModel {
    public int type;
    public boolean asc;
}
