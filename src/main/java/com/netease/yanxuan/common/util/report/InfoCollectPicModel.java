/*
 * Tags an uploaded image with the scene it came from. The scene field takes one of the TYPE
 * constants, numbered 1 to 8 with no gaps.
 */
package com.netease.yanxuan.common.util.report;

import com.netease.libs.neimodel.BaseModel;

/**
 * 上传图片实体类
 */
public class InfoCollectPicModel extends BaseModel {

    /**
     * CEA评论中的拍照上传
     */
    public final static int TYPE_COMMENT = 1;

    public final static int TYPE_CUSTOMER = 2;

    /**
     * 用户扫码
     */
    public final static int TYPE_QRCODE = 3;

    /**
     * 社区帖子
     */
    public final static int TYPE_COMMUNITY = 4;

    /**
     * 用户貌卡数据
     */
    public final static int TYPE_MAOKA = 5;

    /**
     * 用户头像信息
     */
    public final static int TYPE_AVATAR = 6;

    public final static int TYPE_FEEDBACK = 7;

    /**
     * 售后/订单详情
     */
    public final static int TYPE_AFTER_SALE = 8;

    /**
     * Holds one of the TYPE values above; nothing in this class checks that the value is in range.
     */
    public int scene;
}
