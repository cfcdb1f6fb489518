package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 节日入口
 */

public class SpecialDayEntranceVO extends BaseModel {
    /*节日图标入口*/
    public List<OperationInfoVO> iconEntrances;
    /*节日图片入口*/
    public List<OperationInfoVO> picEntrances;
}
