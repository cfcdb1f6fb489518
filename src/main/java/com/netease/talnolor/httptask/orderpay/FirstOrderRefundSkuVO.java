/*
 * Describes one product for a dialog: tag, name, picture link, price as text and its spec values.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

//弹框显示信息
public class FirstOrderRefundSkuVO extends BaseModel {


    public String tag;
    public String name;
    public String picUrl;
    public String price;
    public List<String> specValueList;
}
