package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 九宫格楼层接口
 */
public class FixedEntranceModuleVO extends BaseModel {
    /**
     * 固定大小入口集合
     */
    public List<SimpleIconVO> fixedEntranceList;
}
