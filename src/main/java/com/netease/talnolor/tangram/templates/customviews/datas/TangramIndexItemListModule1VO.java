/*
 * Item list module data with a title, title picture, title link, category items and a JSON extra.
 * When extra or itemList is null, its getter creates it empty and stores it. The three title
 * getters map null or empty to "". toNonTamgraVO passes the raw fields to IndexItemListModule1VO,
 * so it sees those fallbacks only where a getter has already stored them.
 */
package com.netease.talnolor.tangram.templates.customviews.datas;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.home.recommend.IndexItemListModule1VO;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

import java.util.ArrayList;
import java.util.List;

public class TangramIndexItemListModule1VO extends BaseModel<StatisticsPayloadData> implements IProguardKeep {

    public String title;          //区域标题
    public String titleSchemeUrl; //区域跳转链接
    public JSONObject extra;      //扩展字段
    public String titlePicUrl;      //标题图片地址

    public List<CategoryItemVO> itemList;

    /**
     * Creates the object lazily and keeps it, so every later call returns the same instance.
     */
    public JSONObject getExtra() {
        if (extra == null) {
            extra = new JSONObject();
        }
        return extra;
    }

    public List<CategoryItemVO> getItemList() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        return itemList;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getTitlePicUrl() {
        return TextUtils.isEmpty(titlePicUrl) ? "" : titlePicUrl;
    }

    public String getTitleSchemeUrl() {
        return TextUtils.isEmpty(titleSchemeUrl) ? "" : titleSchemeUrl;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public void setItemList(List<CategoryItemVO> itemList) {
        this.itemList = itemList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitlePicUrl(String titlePicUrl) {
        this.titlePicUrl = titlePicUrl;
    }

    public void setTitleSchemeUrl(String titleSchemeUrl) {
        this.titleSchemeUrl = titleSchemeUrl;
    }

    /**
     * Example: if extra is null and getExtra() was never called, null is passed. After one
     * getExtra() call, the stored empty JSONObject is passed instead. title is passed as stored
     * and is never replaced by "".
     */
    public IndexItemListModule1VO toNonTamgraVO() {
        IndexItemListModule1VO vo = new IndexItemListModule1VO(title, titlePicUrl, titleSchemeUrl, itemList, extra);
        return vo;
    }


}
