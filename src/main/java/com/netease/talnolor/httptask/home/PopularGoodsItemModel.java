/*
 * Data holder of a list picture, subtitle, first-level categories, items and a hasMore flag, each
 * reachable both as a public field and through plain getters and setters. Because the fields are
 * public, a write through either path is seen by the other, and the getters hand back the stored
 * list references, so editing a returned list changes this object.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL1VO;

import java.util.List;

public class PopularGoodsItemModel extends BaseModel {
    public String listPicUrl;
    public String subtitle;
    public List<CategoryL1VO> categoryL1List;
    public List<CategoryItemVO> itemList;
    public boolean hasMore;

    public List<CategoryL1VO> getCategoryL1List() {
        return categoryL1List;
    }

    public List<CategoryItemVO> getItemList() {
        return itemList;
    }

    public String getListPicUrl() {
        return listPicUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * Stores the caller's list reference itself; no copy is made.
     */
    public void setCategoryL1List(List<CategoryL1VO> categoryL1List) {
        this.categoryL1List = categoryL1List;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setItemList(List<CategoryItemVO> itemList) {
        this.itemList = itemList;
    }

    public void setListPicUrl(String listPicUrl) {
        this.listPicUrl = listPicUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
