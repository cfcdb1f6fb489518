/*
 * Describes one home-page item-list module: a title with an optional picture and scheme link, a
 * list of category items, and a free-form JSON extra. The getters normalise missing data so
 * callers need no null checks. The three title strings come back as "" when they are null or
 * empty. getExtra and getItemList lazily create an empty object or list and store it in the field,
 * so an item added to the returned list stays on this instance.
 */
package com.netease.talnolor.httptask.home.recommend;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

import java.util.ArrayList;
import java.util.List;

public class IndexItemListModule1VO extends BaseModel implements IProguardKeep {
    public String title;
    public String titlePicUrl;
    public String titleSchemeUrl;
    public JSONObject extra;
    public List<CategoryItemVO> itemList;

    /**
     * No-arg constructor leaves every field null; the getters supply defaults on first read.
     */
    public IndexItemListModule1VO() {
    }

    public IndexItemListModule1VO(String title, String titlePicUrl, String titleSchemeUrl, List<CategoryItemVO> itemList, JSONObject extra) {
        this.title = title;
        this.titlePicUrl = titlePicUrl;
        this.titleSchemeUrl = titleSchemeUrl;
        this.itemList = itemList;
        this.extra = extra;
    }

    public JSONObject getExtra() {
        // Lazy default: a null extra is replaced by a new empty JSONObject and kept, so later
        // calls return that same object instead of a fresh one each time.
        if (extra == null) {
            extra = new JSONObject();
        }
        return extra;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public List<CategoryItemVO> getItemList() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        return itemList;
    }

    public void setItemList(List<CategoryItemVO> itemList) {
        this.itemList = itemList;
    }

    public String getTitle() {
        // TextUtils.isEmpty is true for both null and "", so a null title returns "" while the
        // field itself stays null.
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlePicUrl() {
        if (TextUtils.isEmpty(titlePicUrl)) {
            return "";
        }
        return titlePicUrl;
    }

    public void setTitlePicUrl(String titlePicUrl) {
        this.titlePicUrl = titlePicUrl;
    }

    public String getTitleSchemeUrl() {
        if (TextUtils.isEmpty(titleSchemeUrl)) {
            return "";
        }
        return titleSchemeUrl;
    }

    public void setTitleSchemeUrl(String titleSchemeUrl) {
        this.titleSchemeUrl = titleSchemeUrl;
    }
}
