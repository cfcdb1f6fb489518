/*
 * Combines the categoryL1d id with the KeywordSearchVO that describes the search.
 */
package com.netease.talnolor.httptask.search;

import com.netease.libs.neimodel.BaseModel;

public class FilterQueryData extends BaseModel {

    public long categoryL1d;
    public KeywordSearchVO keywordSearch;
}
