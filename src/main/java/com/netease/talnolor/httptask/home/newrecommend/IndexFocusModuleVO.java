/*
 * Wraps the home focus images as a list of IndexFocusVO entries.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.recommend.IndexFocusVO;

import java.util.List;

public class IndexFocusModuleVO extends BaseModel {

    public List<IndexFocusVO> focusList;

}
