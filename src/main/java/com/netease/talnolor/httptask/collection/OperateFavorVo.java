package com.netease.talnolor.httptask.collection;

import com.netease.libs.neimodel.BaseModel;

/**
 * 收藏操作接口返回结果实体类
 */

public class OperateFavorVo extends BaseModel {
    //toast提示信息
    public String toast;
    //当前总收藏人数
    public int count;
}
