/*
 * Points information: tip text pieces, a link and a title.
 */
package com.netease.talnolor.httptask.orderform;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class PointsInfoVO extends BaseModel {

    public List<ComplexTextVO> tips;
    public String schemeUrl;
    public String title;
}
