/*
 * Public-field data holder for one tab item's identifiers, display texts, title colour and picture
 * address.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.vo;

import com.netease.libs.neimodel.BaseModel;

/**
 * 猜你喜欢 tab项vo
 */
public class IndexGussLikeTabItemVO extends BaseModel {

    public int id;

    public String title;

    public String subTitle;

    public String titleColor;

    public String picUrl;

    public int type;


}
