/*
 * Category-series module: a title with its own link, followed by a list of series cards.
 */
package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class IndexCategorySeriesModule1VO extends BaseModel {
    public String title;
    public String titleSchemeUrl;
    public List<CategorySeriesList> categorySeriesList;


}
