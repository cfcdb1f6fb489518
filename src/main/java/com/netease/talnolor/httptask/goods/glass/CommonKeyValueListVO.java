/*
 * Data holder grouping a list of CommonKeyValueVO options with the chosen one, an integer type and
 * a name.
 */
package com.netease.talnolor.httptask.goods.glass;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class CommonKeyValueListVO extends BaseModel {
    public List<CommonKeyValueVO> list;
    public CommonKeyValueVO localCurrentValue; // 内部用，默认当前选中项
    public int type;    // RefractionFeature
    public String name;
    /**
     * Stores all four arguments as given; nothing checks that the current value belongs to the
     * list.
     */
    public CommonKeyValueListVO(List<CommonKeyValueVO> list, CommonKeyValueVO localCurrentValue, int type, String name) {
        this.list = list;
        this.localCurrentValue = localCurrentValue;
        this.type = type;
        this.name = name;
    }

    public CommonKeyValueListVO() {

    }
}
