/*
 * One category of a new-user goods list: title, description and its color, link, item list and an
 * icon flag.
 */
package com.netease.talnolor.tangram.templates.customviews.datas;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;

import java.util.List;

public class TangramNewUserGoodsListCatoryVO extends BaseModel {
    public String title;
    public String desc;
    public String descColor;
    public String schemeUrl;
    public boolean showIcon = true;
    public List<SimpleItemVO> itemList;

}
