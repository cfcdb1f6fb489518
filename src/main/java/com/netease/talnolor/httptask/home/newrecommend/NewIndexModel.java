package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import java.util.Map;

/**
 * New Index Data Model
 */
public class NewIndexModel extends BaseModel {

    public List<String> modelKeyList; // 原始数据key集合

    public List<IndexModelVO_V6> modelList; // 首页数据实体

    /**
     * Values are typed Object, so every reader must cast each entry.
     */
    public Map<String, Object> parsedData; // 解析后的数据

    public boolean freshmanFlag; // 新人标志，缺省false不是新人，true 是新人
    public String extStr;
    public boolean zoomInImage; // 图片是否放大一级

}
