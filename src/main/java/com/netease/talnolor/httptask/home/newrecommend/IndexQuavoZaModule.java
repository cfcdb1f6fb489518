/*
 * Holds the home entry grid: a list of QuavoZaLabel entries, plus a background image and two color
 * strings, norColor and selectedColor.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

import java.util.List;

/**
 * 新首页金刚位VO
 */
public class IndexQuavoZaModule extends BaseModel implements IProguardKeep {

    public List<QuavoZaLabel> quavoZaList;

    public String background; // 背景图片，如果背景图片不为空，其余字段为空

    public String norColor;

    public String selectedColor;

}
