/*
 * Sale module data with titles, a type code, an item list, links and timing values. The
 * four-argument constructor fills only title, subTitle, itemList and schemeUrl, so type and the
 * three long fields stay 0 until they are set.
 */
package com.netease.talnolor.tangram.templates.customviews.datas;

import android.text.TextUtils;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

import java.util.ArrayList;
import java.util.List;

public class TangramHomeSaleModel extends BaseModel<StatisticsPayloadData> implements IProguardKeep {
    public String title;
    public String subTitle;
    public int type; // 1-一元购，2-24小时特卖，3-大牌清仓(动态获取)
    public List<SimpleItemVO> itemList;
    public String schemeUrl;

    /**
     * actUrl and the three long fields below have no accessors here and are read or written
     * directly.
     */
    public String actUrl;
    public long flashSaleScreenId;
    public long nextStartTime;
    public long remainTime;


    public TangramHomeSaleModel() {

    }

    public TangramHomeSaleModel(String title, String subTitle, List<SimpleItemVO> itemList, String schemeUrl) {

        this.title = title;
        this.subTitle = subTitle;
        this.itemList = itemList;
        this.schemeUrl = schemeUrl;
    }

    /**
     * Never returns null: a missing list is replaced with a new empty one, which is kept in the
     * field.
     */
    public List<SimpleItemVO> getItemList() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        return itemList;
    }

    /**
     * Null or empty becomes "".
     */
    public String getSubTitle() {
        return TextUtils.isEmpty(subTitle) ? "" : subTitle;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public int getType() {
        return type;
    }

    public void setItemList(List<SimpleItemVO> itemList) {
        this.itemList = itemList;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

}
