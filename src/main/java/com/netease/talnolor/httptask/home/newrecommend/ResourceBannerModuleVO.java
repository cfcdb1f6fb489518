/*
 * Wraps resource banners as a list of ResourceBannerVO, stored in a field named focusList.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.newitem.ResourceBannerVO;

import java.util.List;

public class ResourceBannerModuleVO extends BaseModel {

    public List<ResourceBannerVO> focusList;

}
