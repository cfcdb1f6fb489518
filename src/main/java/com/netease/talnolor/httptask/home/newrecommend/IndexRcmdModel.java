/*
 * Holds the recommendation feed response: its card list, an rcmdVer string and the floating layer
 * data.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class IndexRcmdModel extends BaseModel {

    public List<IndexRcmdCardDataVO> indexRcmdDataList; // 首页数据实体
    public String rcmdVer;
    public IndexFloatingLayerVO floatingLayer; // 浮层


}
