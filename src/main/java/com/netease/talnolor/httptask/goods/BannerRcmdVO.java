/*
 * Model holding a list of string items plus one description string.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class BannerRcmdVO extends BaseModel<Void> {
    public List<String> items;
    public String desc;
}
