/*
 * Data holder for a tag page: list picture, short description, tag name, title, items, a hasMore
 * flag, second-level categories and share info. Six fields have plain getters and setters, but
 * categoryL2List and shareModule have neither, so they are reached only as public fields.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategorySimpleVO;

import java.util.List;

public class TagItemModel extends BaseModel {
    public String listPicUrl;
    public String simpleDesc;
    public String tagName;
    public String title;
    public List<CategoryItemVO> itemList;
    public boolean hasMore;

    /**
     * Holds CategorySimpleVO entries, unlike itemList, which holds CategoryItemVO.
     */
    public List<CategorySimpleVO> categoryL2List;
    // 分享信息
    public ShareManuVO shareModule;

    /**
     * Returns the stored list reference, so edits to it change this object.
     */
    public List<CategoryItemVO> getItemList() {
        return itemList;
    }

    public String getListPicUrl() {
        return listPicUrl;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Keeps the caller's list reference as is.
     */
    public void setItemList(List<CategoryItemVO> itemList) {
        this.itemList = itemList;
    }

    public void setListPicUrl(String listPicUrl) {
        this.listPicUrl = listPicUrl;
    }

    public void setSimpleDesc(String simpleDesc) {
        this.simpleDesc = simpleDesc;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
