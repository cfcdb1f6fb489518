/*
 * Describes one category-series card: id, picture and icon, title and description, link, and
 * whether it has video.
 */
package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;

public class CategorySeriesList extends BaseModel {

    public long id;
    public String picUrl;
    public String iconUrl;
    public String title;
    public String desc;
    public String schemeUrl;
    public boolean hasVideo;

}
