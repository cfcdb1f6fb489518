/*
 * Extends BaseModel with a banner list and a sequence number; it has no constructor, so the fields
 * start as null and 0.
 */
package com.netease.yanxuan.module.home.newItem.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.newitem.ResourceBannerVO;

import java.util.List;

/**
 * 资源位
 */
public class LatestResourceBannerModel extends BaseModel {
    public List<ResourceBannerVO> bannerVOS;
    public int sequen;
}
