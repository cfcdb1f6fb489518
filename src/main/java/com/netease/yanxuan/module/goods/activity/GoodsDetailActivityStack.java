/*
 * Caps how many goods-detail screens stay alive through one shared list, newest at the head.
 * Callers add each new detail activity and remove it when it goes away; adding beyond the limit
 * finishes the oldest.
 */
package com.netease.yanxuan.module.goods.activity;

import java.util.LinkedList;

/**
 * 保持最新的3个商品详情页的引用，其他的全部销毁
 *
 */
public class GoodsDetailActivityStack {

    public LinkedList<GoodsDetailActivity> mActivities;

    public static GoodsDetailActivityStack instance;

    public static GoodsDetailActivityStack getInstance() {
        if (instance == null) {
            synchronized (GoodsDetailActivityStack.class) {
                if (instance == null) {
                    instance = new GoodsDetailActivityStack();
                }
            }
        }
        return instance;
    }

    public GoodsDetailActivityStack() {
        mActivities = new LinkedList<>();
    }

    /**
     * With three held, the tail is removed and finished unless already finishing. Example: list
     * [C, B, A] plus D becomes [D, C, B] and A is finished.
     */
    public void addActivity(GoodsDetailActivity activity) {
        if (mActivities.size() >= 3) {
            GoodsDetailActivity prev = mActivities.removeLast();
            if (prev != null && !prev.isFinishing()) {
                prev.finish();
            }
        }
        mActivities.addFirst(activity);
    }

    /**
     * Keeps a closed screen from taking one of the three places; an activity not in the list
     * leaves it unchanged.
     */
    public void removeActivity(GoodsDetailActivity activity) {
        mActivities.remove(activity);
    }
}
