/*
 * Holds a monthly saving card prompt: card type, title, description, button text and scheme link.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class MonthlySavingCardVO extends BaseModel {
    public int userType; //月卡的类型
    //标题
    public String title;
    //描述
    public String desc;
    //按钮文案
    public String btnTitle;
    //按钮跳转链接
    public String schemeUrl;
}
