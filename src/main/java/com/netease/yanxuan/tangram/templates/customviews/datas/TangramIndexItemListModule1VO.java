/*
 * Holds the title, title image URL, title link, item list and an extra JSON object for one list
 * module, and converts itself into an IndexItemListModule1VO. The getters never return null:
 * string getters turn both null and empty values into "", and the list and JSON getters create and
 * store an empty instance the first time they find null.
 */
package com.netease.yanxuan.tangram.templates.customviews.datas;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.recommend.IndexItemListModule1VO;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

import java.util.ArrayList;
import java.util.List;
import com.netease.talnolor.tangram.templates.customviews.datas.StatisticsPayloadData;

public class TangramIndexItemListModule1VO extends BaseModel<StatisticsPayloadData> implements IProguardKeep {
    public String title;
    public String titlePicUrl;
    public String titleSchemeUrl;
    public List<CategoryItemVO> itemList;
    public JSONObject extra;

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlePicUrl() {
        return TextUtils.isEmpty(titlePicUrl) ? "" : titlePicUrl;
    }

    public void setTitlePicUrl(String titlePicUrl) {
        this.titlePicUrl = titlePicUrl;
    }

    public String getTitleSchemeUrl() {
        return TextUtils.isEmpty(titleSchemeUrl) ? "" : titleSchemeUrl;
    }

    public void setTitleSchemeUrl(String titleSchemeUrl) {
        this.titleSchemeUrl = titleSchemeUrl;
    }

    /**
     * The new list is stored in the field, so items a caller adds to it are still there on the
     * next getItemList call.
     */
    public List<CategoryItemVO> getItemList() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        return itemList;
    }

    public void setItemList(List<CategoryItemVO> itemList) {
        this.itemList = itemList;
    }

    /**
     * Works the same way as getItemList: once created, the same JSONObject is returned on every
     * later call.
     */
    public JSONObject getExtra() {
        if (extra == null) {
            extra = new JSONObject();
        }
        return extra;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    /**
     * Passes the raw fields rather than the getters, so a null title, URL, list or extra reaches
     * the IndexItemListModule1VO constructor as null and is not turned into "" or an empty
     * instance.
     */
    public IndexItemListModule1VO toNonTamgraVO() {
        IndexItemListModule1VO nonTmVO = new IndexItemListModule1VO(title, titlePicUrl, titleSchemeUrl, itemList, extra);
        return nonTmVO;
    }
}
