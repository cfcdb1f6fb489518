package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.BookTimeHourRangeVO;

import java.util.List;

/**
 * description: 预约日某一天的所有可选时间点数据
 */
public class BookTimeHourRangeModel extends BaseModel {

    /**
     * bookHourRanges : [{},{}]
     */
    public List<BookTimeHourRangeVO> bookHourRanges;
}
