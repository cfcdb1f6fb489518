/*
 * Describes an order submit error dialog: title, content, a button name and type, and a list of
 * buttons; btnType picks one of the BTN_TYPE constants.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class OrderSubmitErrorMsgBean extends BaseModel {
    /**
     * 仅关闭弹窗
     * */
    public static final int BTN_TYPE_ONLY_CLOSE_DIALOG = 0;

    /**
     * 退出当前页面，回到进入当前页面的发生地
     * */
    public static final int BTN_TYPE_BACK = 1;

    /**
     * 跳转指定sheme界面
     * */
    public static final int BTN_TYPE_WITH_SCHEME = 2;

    /**
     * 继续支付
     * */
    public static final int BTN_TYPE_CONTINUE_PAY = 3;

    /**
     * 停留在页面，并且请求接口刷新页面
     */
    public static final int BTN_TYPE_STAY_CURRENT_PAGE_THEN_RELOAD = 4;

    public static final int BTN_TYPE_4_AND_WITH_FORCE_TYPE = 5;

    public String btnName;
    public String tittle;
    public String content;
    /**
     * An unset btnType reads as 0, which equals BTN_TYPE_ONLY_CLOSE_DIALOG.
     */
    public int btnType;

    public List<OrderToastBtnVO>btnList;
}
