/*
 * Holds a button list plus three ResourceBannerVO lists: first banners, focus entries and second
 * banners.
 */
package com.netease.talnolor.httptask.home.newitem;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class NewItemResourceVO extends BaseModel {
    public List<ButtonVO> buttonList;
    public List<ResourceBannerVO> firstBannerList;
    public List<ResourceBannerVO> focusList;
    public List<ResourceBannerVO> secondBannerList;
}
