/*
 * Response that pairs updated cart data with a toast message returned by the same call.
 */
package com.netease.talnolor.httptask.shoppingcart;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.shoppingcart.AppPelbeViaVO;

public class ToastAppPelbeViaVO extends BaseModel {

    /**
     * 购物车数据
     */
    public AppPelbeViaVO cartInfo;
    /**
     * 弹窗提示内容
     */
    public String toast;

}
