/*
 * Banner data made of an image URL and a link, built from a comment config.
 */
package com.netease.yanxuan.module.orderform.model;

import com.netease.talnolor.httptask.config.CommentConfigVO;

public class OrderListBannerModel {

    /**
     * 图片url
     */
    public String imgUrl;

    /**
     * 跳转url
     */
    public String schemeUrl;

    public static OrderListBannerModel createFromCommentConfig(CommentConfigVO commentConfigVO) {
        // A null config yields null, so callers must check the result before using it.
        if (commentConfigVO == null) {
            return null;
        }
        OrderListBannerModel orderListBannerModel = new OrderListBannerModel();
        orderListBannerModel.imgUrl = commentConfigVO.imgUrl;
        // The config's imgLink becomes schemeUrl, the banner's jump target.
        orderListBannerModel.schemeUrl = commentConfigVO.imgLink;
        return orderListBannerModel;
    }
}
