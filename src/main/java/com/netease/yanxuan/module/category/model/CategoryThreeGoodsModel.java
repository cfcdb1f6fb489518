/*
 * Mutable holder for up to three goods items (left, middle and right) together with a category id,
 * a category name, a second category name and a left sequence value. The category id is normally
 * taken from the left item rather than set separately. Every field starts at its default (0 or
 * null) until its setter is called.
 */
package com.netease.yanxuan.module.category.model;

import com.netease.yanxuan.httptask.category.CategoryItemVO;

public class CategoryThreeGoodsModel {

    private long cateId;

    private String categoryName;

    private CategoryItemVO leftGood;

    private int leftSequen;

    private CategoryItemVO middleGood;

    private CategoryItemVO rightGood;

    private String secondCategoryName;

    /**
     * A non-null item copies its categoryId into cateId. A null item clears leftGood but leaves
     * the previous cateId as it was. Calling setCateId(5) and then setLeftGood with an item whose
     * categoryId is 9 leaves cateId at 9, so any explicit id must be set after the left item.
     */
    public void setLeftGood(CategoryItemVO leftGood) {
        this.leftGood = leftGood;
        if (leftGood != null) {
            setCateId(leftGood.categoryId);
        }
    }

    public long getCateId() {
        return cateId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public CategoryItemVO getLeftGood() {
        return leftGood;
    }

    public int getLeftSequen() {
        return leftSequen;
    }

    public CategoryItemVO getMiddleGood() {
        return middleGood;
    }

    public CategoryItemVO getRightGood() {
        return rightGood;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setCateId(long cateId) {
        this.cateId = cateId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setLeftSequen(int leftSequen) {
        this.leftSequen = leftSequen;
    }

    public void setMiddleGood(CategoryItemVO middleGood) {
        this.middleGood = middleGood;
    }

    public void setRightGood(CategoryItemVO rightGood) {
        this.rightGood = rightGood;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }
}
