/*
 * Public-field model of spmc state for an order. It holds switches for whether spmc applies and
 * can be checked, the chosen card type and its prices, discount figures, several styled text lists
 * for tips and descriptions, dialog models and reward amounts. The TYPE_SPMC_CARD constants cover
 * the values named in spmcCardType's comment and add 1000 for the light card.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class SpmcInitVO extends BaseModel {

    /**
     * Since 0 is also the int default, an spmcCardType that is never filled in reads as
     * TYPE_SPMC_CARD_DEFAULT.
     */
    public static final int TYPE_SPMC_CARD_DEFAULT = 0;
    public static final int TYPE_SPMC_CARD_YEAR = 1;
    public static final int TYPE_SPMC_CARD_QUARTER = 2;
    public static final int TYPE_SPMC_CARD_LIGHT = 1000;  //灰度轻享卡

    //预留备用,用以代表后端已返回当前用户当前订单所需的实际支付金额
    public double actualPrice;

    //以下为美酒会员相关字段
    public boolean spmcSwitch;  //是否是美酒会员
    public boolean enableCheck; //是否可勾选美酒会员
    public boolean openSpmc;
    public int spmcCardType; //当前卡种类型 0:默认 1:年卡、2:季卡
    public double spmcCardPrice; //当前卡种价格
    public double spmcDiscountPrice;  //使用美酒会员后节省的钱
    public double spmcOrderPrice;  //打过折的订单价格
    public double actualSpmcPrice;//预留备用,用以代表实际支付金额
    public double actualCardPrice;
    public int cardBuyMode;//1:消耗品，2:权益品
    public String rightBtnText;//推荐理由按钮文字

    public List<SpmcPrivilegeVO> spmcPrivileges;
    public List<ComplexTextVO> spmcDiscountTip;
    public List<ComplexTextVO> spmcDiscountTipNew;
    public List<ComplexTextVO> smpcDescTip; //会员说明文字
    public List<ComplexTextVO> smpcDescTipNew; //好句
    public String privilegeTitle; //美酒会员特权栏tips

    public String invoiceTip;   //不可开具发票文字提示
    public List<ComplexTextVO> openedPopupWindow;
    public boolean spmcPopupDrmSwitch;

    public String spmcCardChangeToast;//更换激活卡种弹窗文字提示

    public String backend;

    public SpmcDialogVO spmcDialogVO;

    public SpmcRenewDialogVO spmcRenewDialogVO;

    public double spmcReward;
    public double rewardDiff;
    public double reward;

}
