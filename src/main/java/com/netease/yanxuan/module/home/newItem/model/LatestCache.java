/*
 * Holds a snapshot of one category's list state (the rendered item models, the goods and advance
 * lists, the scroll position and the paging markers) so a screen can be rebuilt from it later.
 * Each list field is created once and never replaced: its setter clears it and copies the given
 * elements in, and its getter returns that same live list. Other fields are plain setter and
 * getter pairs that keep Java defaults (0, false, or null for itemIds) until set.
 * setScrollPosition, setHasMore and setLeftSequence each store related values together in one
 * call.
 */
package com.netease.yanxuan.module.home.newItem.model;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.ArrayList;
import java.util.List;

public class LatestCache {

    /**
     * These three lists are never null. Their setters copy elements in, so a caller that keeps its
     * own list can change it later without touching the cache.
     */
    private List<ItemModel> itemList = new ArrayList<>();
    private List<CategoryItemVO> goodsList = new ArrayList<>();
    private List<CategoryItemVO> advanceList = new ArrayList<>();
    private long categoryId;
    private int position;
    private int offset;

    private boolean currentHasMore;
    private boolean previousHasMore;
    private boolean advanceHasMore;

    private long lastCurrentItemId;
    private long lastAdvanceItemId;
    private int totalLeftSequence;
    private int advanceLeftSequence;
    private int currentEndPosition;
    private boolean advanceFetched;
    /**
     * Stays null until setItemIds is called.
     */
    private String itemIds;

    /**
     * Clears the list and then copies into it, so a null argument throws NullPointerException from
     * addAll. Passing the list returned by getItemList empties it, because clear runs before the
     * copy.
     */
    public void setItemList(List<ItemModel> itemList) {
        this.itemList.clear();
        this.itemList.addAll(itemList);
    }

    /**
     * Position and offset are stored as one pair, so one call records both parts of a scroll
     * state.
     */
    public void setScrollPosition(int position, int offset) {
        this.position = position;
        this.offset = offset;
    }

    /**
     * All three flags are overwritten together. A caller that changes one flag must pass the
     * current values of the other two.
     */
    public void setHasMore(boolean currentHasMore, boolean previousHasMore, boolean advanceHasMore) {
        this.currentHasMore = currentHasMore;
        this.previousHasMore = previousHasMore;
        this.advanceHasMore = advanceHasMore;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    /**
     * Returns the cached list itself, not a copy. Changes the caller makes show up in the cache.
     */
    public List<ItemModel> getItemList() {
        return itemList;
    }

    public boolean isCurrentHasMore() {
        return currentHasMore;
    }

    public boolean isPreviousHasMore() {
        return previousHasMore;
    }

    public boolean isAdvanceHasMore() {
        return advanceHasMore;
    }

    public int getPosition() {
        return position;
    }

    public int getOffset() {
        return offset;
    }

    public List<CategoryItemVO> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CategoryItemVO> goodsList) {
        this.goodsList.clear();
        this.goodsList.addAll(goodsList);
    }

    public long getLastCurrentItemId() {
        return lastCurrentItemId;
    }

    public void setLastCurrentItemId(long lastCurrentItemId) {
        this.lastCurrentItemId = lastCurrentItemId;
    }

    public String getItemIds() {
        return itemIds;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public int getCurrentEndPosition() {
        return currentEndPosition;
    }

    public void setCurrentEndPosition(int currentEndPosition) {
        this.currentEndPosition = currentEndPosition;
    }

    public boolean isAdvanceFetched() {
        return advanceFetched;
    }

    public void setAdvanceFetched(boolean advanceFetched) {
        this.advanceFetched = advanceFetched;
    }

    public long getLastAdvanceItemId() {
        return lastAdvanceItemId;
    }

    public void setLastAdvanceItemId(long lastAdvanceItemId) {
        this.lastAdvanceItemId = lastAdvanceItemId;
    }

    public List<CategoryItemVO> getAdvanceList() {
        return advanceList;
    }

    public void setAdvanceList(List<CategoryItemVO> advanceList) {
        this.advanceList.clear();
        this.advanceList.addAll(advanceList);
    }

    /**
     * Both sequence counts are overwritten together, in the same way as setHasMore.
     */
    public void setLeftSequence(int totalLeftSequence, int advanceLeftSequence) {
        this.totalLeftSequence = totalLeftSequence;
        this.advanceLeftSequence = advanceLeftSequence;
    }

    public int getTotalLeftSequence() {
        return totalLeftSequence;
    }

    public int getAdvanceLeftSequence() {
        return advanceLeftSequence;
    }
}
