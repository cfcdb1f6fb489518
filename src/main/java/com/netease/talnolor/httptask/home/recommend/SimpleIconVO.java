/*
 * Icon entrance with a link, title, description and icon picture URL.
 */
package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;

public class SimpleIconVO extends BaseModel {
    public String schemeUrl;
    public String title;
    public String desc;
    public String iconUrl;
}
