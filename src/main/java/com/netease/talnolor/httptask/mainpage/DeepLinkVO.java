/*
 * Wraps a single scheme URL string in a BaseModel subtype.
 */
package com.netease.talnolor.httptask.mainpage;

import com.netease.libs.neimodel.BaseModel;

public class DeepLinkVO extends BaseModel {
    public String schemeUrl;
}
