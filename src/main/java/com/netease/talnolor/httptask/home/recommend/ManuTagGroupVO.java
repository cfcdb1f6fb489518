package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.goods.TagVO;

import java.util.List;

/**
 * 标签分组
 */
public class ManuTagGroupVO extends BaseModel {
    /**
     * 分组标题
     */
    public String group;
    /**
     * 分类对应的标签列表
     */
    public List<TagVO> list;

}
