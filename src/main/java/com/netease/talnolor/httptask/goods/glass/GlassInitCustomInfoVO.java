/*
 * Data holder of a default price, a feature list, one CommonKeyValueVO option list for each eye
 * field and for pd, the last record and a note.
 */
package com.netease.talnolor.httptask.goods.glass;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class GlassInitCustomInfoVO extends BaseModel {
    public String price;    // 镜片默认价格
    public List<GlassFeatureInfoVO> glassFeatureList;
    public List<CommonKeyValueVO> sphLeftList;
    public List<CommonKeyValueVO> cylLeftList;
    public List<CommonKeyValueVO> axisLeftList;
    public List<CommonKeyValueVO> sphRightList;
    public List<CommonKeyValueVO> cylRightList;
    public List<CommonKeyValueVO> axisRightList;
    public List<CommonKeyValueVO> pdList;
    public GlassCustomInfoRecordVO history;  // 上次定制记录
    public CommonSchemeInfoVO note;
    /**
     * Integer defaults for sph and cyl, held apart from the option lists; nothing here ties them
     * to an entry in those lists.
     */
    public int sphDefaultValue;
    public int cylDefaultValue;
}
