/*
 * Response holding the list of items in a shared cart.
 */
package com.netease.talnolor.httptask.shoppingcart.share;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.module.shoppingcart.share.viewmodel.CustomShareItemVO;

import java.util.List;

public class ShareCartListVO extends BaseModel {
    //分享的商品列表
    public List<CustomShareItemVO> result;
}
