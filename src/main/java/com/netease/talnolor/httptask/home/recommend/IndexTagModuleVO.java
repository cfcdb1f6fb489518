/*
 * Tag module: a main tag with its own link, and a list of smaller tags, each an IndexManuTagVO2.
 */
package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class IndexTagModuleVO extends BaseModel {
     /*大标签直达URI*/
     public String titleSchemeUrl;
     /*大标签*/
     public String title;
     /*小标签集合*/
     public List<IndexManuTagVO2> manuTagList;
}
