/*
 * Data holder pairing a long id with a name.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;

public class PopularListTabVO extends BaseModel {
    public long id;
    public String name;
}
