/*
 * Flash-sale summary for the home page: a title, a link, the goods, timing values and a screen id.
 * getTabFiniteBuyData turns it into a tab model.
 */
package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.H5CategoryL1VO;

import java.util.List;

/**
 * 限时购商品信息
 */

public class TimePurchaseIndexVO extends BaseModel {

    /*主标题*/
    public String title;
    /*跳转URL*/
    public String actUrl;
    /*商品信息*/
    public List<SimpleItemVO> itemList;
    /*距离下个活动开始的时间*/
    public long nextStartTime;
    /*剩余结束时间*/
    public long remainTime;
    /*快抢秒杀id*/
    public long flashSaleScreenId;



    /**
     * 限时购进行转换
     */
    public H5CategoryL1VO getTabFiniteBuyData(){
        // Copies only title to frontName and actUrl to mainUrl; the goods, times and screen id are
        // left out.
        H5CategoryL1VO h5CategoryL1VO = new H5CategoryL1VO();
        h5CategoryL1VO.frontName = title;
        h5CategoryL1VO.mainUrl = actUrl;
        return h5CategoryL1VO;
    }
}
