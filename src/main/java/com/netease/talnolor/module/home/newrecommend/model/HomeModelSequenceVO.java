/*
 * Holds two lists of module entries, one named freshman and one named old.
 */
package com.netease.talnolor.module.home.newrecommend.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class HomeModelSequenceVO extends BaseModel {
    public List<HomeModuleVO> freshman;

    public List<HomeModuleVO> old;

}
