/*
 * Data for one SKU in an after-sale request: ids, name and pictures, prices, the selected count,
 * opened and used values, reason choice and text, tags, custom info, warnings, and flags for
 * checking, forced choice and door pickup. Fields are public and mutable with no validation.
 */
package com.netease.talnolor.httptask.refund;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.refund.info.AfterSaleReasonVO;
import com.netease.talnolor.httptask.refund.prompt.ItemServiceWarnToastVO;
import com.netease.talnolor.httptask.refund.select.DisassembleInfoVO;
import com.netease.talnolor.neimodel.CustomInfoVO;
import com.netease.libs.neimodel.ItemTagVO;

import java.util.List;

/**
 * @Description:  售后申请商品信息（SKU级别）
 */

public class AfterSaleSkuVO extends BaseModel {

    /**
     * Marks selection; canCheck is a separate flag, and nothing here keeps the two consistent.
     */
    public boolean checked;

    public long skuId;

    public long itemId;

    public long packageId;

    public long orderCartItemId;

    public String name;

    public String picUrl;

    public List<String> picList; // 上传图片

    /**
     * Prices are doubles while showActualPrice keeps a display string; the two are not tied
     * together here.
     */
    public double actualPrice;

    public double retailPrice;

    public int count;                                                    // 选中退货数目

    /**
     * An int on/off value per the comment (0 off, 1 on), unlike the boolean switches in
     * AfterSaleFirstLevelReasonVO.
     */
    public int hasOpened;                                             // 清空开关 0关 1开

    public int hasUsed;

    public List<AfterSaleReasonVO> reasonList;                        // 售后展现信息

    public String reasonId;                                          // 当前的售后原因id

    public String reason;                                            // 原因描述

    public String reasonDesc;                                        // 原因补充说明

    public String prefix;                                        // 价格前缀

    public String priceWrapper;                                   // 价格包装（如元起）

    public int type;                                    // 1退款 2退换

    public int currentVolume; //当前已有规格

    public ItemTagVO tag;//商品活动tag标识

    public long promId;//专辑活动id

    public List<String> specValueList; // 规格列表

    public String showActualPrice;

    public boolean gift;    //是否是赠品

    public String skuASDesc; //活动副标题

    public CustomInfoVO customInfo;         //定制信息

    public String rejectReason;

    public String warnDesc;

    public ItemServiceWarnToastVO warnDlg;

    public DisassembleInfoVO disassembleInfo; // 商品是否为可拆组套商品

    public boolean canCheck; //是否可选择

    public int pointsCnt;       //积分兑换商品数量

    public int templateId;

    public boolean freeItemFlag; //1元购  true:1元购

    public boolean forceChoose;//强制选择

    public boolean doorPickOption; //是否展示上门自取

    public int firstLevelReasonType; // 0 退货退款/取消退款 1 换货 2 自由购订单取消

}
