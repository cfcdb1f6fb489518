/*
 * Holds up to three CategoryItemVO items in left, middle and right slots, together with two
 * category names, a cateId and a leftSequen integer. Setting the left item also copies that item's
 * categoryId into cateId, so cateId follows the left slot unless setCateId is called afterwards.
 */
package com.netease.talnolor.module.category.model;

import com.netease.talnolor.httptask.category.CategoryItemVO;

public class CategoryThreeGoodsModel {
    /**
     * Written by setLeftGood from the left item's categoryId; setMiddleGood and setRightGood leave
     * it unchanged.
     */
    public long cateId;
    public String categoryName;
    public int leftSequen;
    public CategoryItemVO leftGood;
    public CategoryItemVO middleGood;
    public CategoryItemVO rightGood;
    public String secondCategoryName;

    public long getCateId() {
        return cateId;
    }

    public void setCateId(long cateId) {
        this.cateId = cateId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public CategoryItemVO getLeftGood() {
        return leftGood;
    }

    public void setLeftGood(CategoryItemVO leftGood) {
        this.leftGood = leftGood;
        // A null left item leaves cateId as it was: setLeftGood with an item of categoryId 12,
        // then setLeftGood(null), still gives cateId 12.
        if (leftGood != null) {
            setCateId(leftGood.categoryId);
        }
    }

    public CategoryItemVO getRightGood() {
        return rightGood;
    }

    public void setRightGood(CategoryItemVO rightGood) {
        this.rightGood = rightGood;
    }

    public int getLeftSequen() {
        return leftSequen;
    }

    public void setLeftSequen(int leftSequen) {
        this.leftSequen = leftSequen;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    public CategoryItemVO getMiddleGood() {
        return middleGood;
    }

    public void setMiddleGood(CategoryItemVO middleGood) {
        this.middleGood = middleGood;
    }
}
