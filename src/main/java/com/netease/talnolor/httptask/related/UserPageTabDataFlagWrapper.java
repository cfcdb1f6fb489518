/*
 * Tracks the tab index to open, whether recommendation data exists, and an owner that must be a
 * Fragment or FragmentActivity. setPosition applies no check. Only a later
 * setHasRecommendData(false) pulls the index back, so the order of these two calls decides the
 * final position.
 */
package com.netease.talnolor.httptask.related;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.libs.neimodel.BaseModel;

/**
 * @description 该对象由用户中心的fragment创建，其他界面获取该fragment后根据了解的tab信息进行跳转
 * 仅由owner对象自己负责更新此对象的信息
 * @devnote 不安全因素，owner中没有记录对象，也就是没有关联到相应的对象，任何其他对象都可以更新该状态，需要注意
 */
public class UserPageTabDataFlagWrapper extends BaseModel {
    private int position = 0; //0积分 1优惠券 2猜你喜欢
    private boolean hasRecommendData;
    private Object owner;

    
    public void setHasRecommendData(boolean hasRecommendData) {
        this.hasRecommendData = hasRecommendData;

        // Example: position 2 with hasRecommendData false becomes 1. Positions 0 and 1 are left
        // alone, and passing true never changes the position.
        if (!hasRecommendData && position > 1) {
            position = 1;
        }
    }

    public void setOwner(Object owner) {
        // Any other type, including null, throws IllegalArgumentException and leaves the earlier
        // owner in place.
        if (owner instanceof FragmentActivity || owner instanceof Fragment) {
            this.owner = owner;
        } else {
            throw new IllegalArgumentException("owner must be FragmentActivity or Fragment");
        }
    }

    public Object getOwner() {
        return owner;
    }

    public int getPosition() {
        return position;
    }

    public boolean isHasRecommendData() {
        return hasRecommendData;
    }
    
    // 不要随便调，只有在owner中加载了推荐数据（如果有的话）后，才可以调用。
    public void setPosition(int position) {
        this.position = position;
    }
}
