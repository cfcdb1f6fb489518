/*
 * Caches items for one category id, with a string item id and a more-available flag; the item list
 * starts empty rather than null.
 */
package com.netease.yanxuan.module.home.newItem.model;

import com.netease.yanxuan.module.home.newItem.viewholder.item.LatestNewItem;

import java.util.ArrayList;
import java.util.List;

public class LatestNewItemCache {
    public long categoryId;
    public List<LatestNewItem> newItems = new ArrayList<>();
    public String itemId;
    public boolean hasMore;
}
