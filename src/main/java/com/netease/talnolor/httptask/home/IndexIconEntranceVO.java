/*
 * Data holder of an icon picture url and a scheme link.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;

public class IndexIconEntranceVO extends BaseModel {
    public String iconUrl;
    public String schemeUrl;
}
