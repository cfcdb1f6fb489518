package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.goods.glass.CommonSchemeInfoVO;

import java.util.List;

/**
 * @description 省钱专区整合接口
 */

public class SpmcModuleVO extends BaseModel {

    /**
     * 大动态入口
     */
    public List<CommonSchemeInfoVO> rollHotSpot;

    /**
     * 轮播banner
     */
    public List<SpmcBannerVO> bannerList;


    /**
     * 中动态入口
     */
    public CommonSchemeInfoVO staticHotSpot;

    /**
     * 小动态入口
     */
    public CommonSchemeInfoVO stickyMiniMember;

    /**
     * 省钱打卡
     */
    public CommonSchemeInfoVO sign;
}
