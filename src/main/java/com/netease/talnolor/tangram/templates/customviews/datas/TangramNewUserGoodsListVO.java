/*
 * New-user goods list: a picture, a link and a float height above a list of categories.
 */
package com.netease.talnolor.tangram.templates.customviews.datas;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class TangramNewUserGoodsListVO extends BaseModel {
    public String picUrl;
    public String schemeUrl;
    public float height;
    public List<TangramNewUserGoodsListCatoryVO> categoryList;
}
