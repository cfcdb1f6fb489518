/*
 * Recommendation reason kept as a list of ComplexTextVO parts, null until assigned.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class RecommendReasonVO extends BaseModel {
    public List<ComplexTextVO> complexTexts;
}
