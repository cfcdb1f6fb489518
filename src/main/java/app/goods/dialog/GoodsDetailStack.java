/*
 * Holds one lazily created, process-wide list of goods detail activities, newest first;
 * getInstance creates it on first use, rechecking inside a class lock.
 */
package app.goods.dialog;

import android.app.Activity;

import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;

import java.util.LinkedList;

/**
 * Description:最多保存最后打开的三个详情页Activity对象
 */
public class GoodsDetailStack {
    public LinkedList<GoodsDetailActivity> activities = new LinkedList<>();
    public static GoodsDetailStack instance;
    private static final int MAX_NUM = 3;

    public static GoodsDetailStack getInstance() {
        if (instance == null) {
            synchronized (GoodsDetailStack.class) {
                if (instance == null) {
                    instance = new GoodsDetailStack();
                }
            }
        }
        return instance;
    }

    public void push(GoodsDetailActivity activity) {
        // Example: holding [C, B, A], push(D) removes A from the tail, finishes it unless it is
        // already finishing, and leaves [D, C, B]. The same activity pushed twice is stored twice.
        if (activities.size() >= MAX_NUM) {
            Activity last = activities.removeLast();
            if (last != null && !last.isFinishing()) {
                last.finish();
            }
        }
        activities.addFirst(activity);
    }

    public void remove(GoodsDetailActivity activity) {
        activities.remove(activity);
    }
}
