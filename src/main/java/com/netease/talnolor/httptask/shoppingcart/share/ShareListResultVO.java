package com.netease.talnolor.httptask.shoppingcart.share;

import com.netease.libs.neimodel.BaseModel;

/**
 * 个性化购物车分享信息返回
 */
public class ShareListResultVO extends BaseModel {

    /**
     * 二维码分享主标题
     */
    public String mainTitle;
    /**
     * 二维码分享副标题
     */
    public String subTitle;
    /**
     * 二维码分享标题
     */
    public String qrCodeShareTitle;

    /**
     * 二维码分享地址
     */
    public String shareUrl;

    /**
     * 二维码分享商品图片URL
     */
    public String simplePicUrl;

    /**
     * 二维码分享人信息
     */
    public CustomShareUserVO shareUser;

    /**
     * 二维码分享Id
     */
    public long shareId;
}
