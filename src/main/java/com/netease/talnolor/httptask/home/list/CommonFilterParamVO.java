/*
 * Pairs a filter id with its chosen long values.
 */
package com.netease.talnolor.httptask.home.list;

import com.netease.libs.neimodel.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class CommonFilterParamVO extends BaseModel {

    public String filterId;
    public List<Long> value;

    public CommonFilterParamVO() {
        value = new ArrayList<>();
    }
    public CommonFilterParamVO(String filterId) {
        // Runs the no-arg constructor first, so value is a non-null empty list here too.
        this();
        this.filterId = filterId;
    }

}
