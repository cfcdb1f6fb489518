/*
 * Supplies the items for a vertical banner. A null list counts as empty in getCount and getItem.
 * Subclasses create and fill each row view and are told the shown index after each switch, and the
 * banner registers itself as host.
 */
package com.netease.yanxuan.common.view.verticalbannerview;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 竖直Banner的Adapter，接口定义
 */
public abstract class BannerAdapter2<T> {

    public List<T> items;
    public BannerHost host;

    public BannerAdapter2(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int index) {
        // Throws for an index outside a non-null list, so the banner reduces every index modulo
        // getCount before calling.
        return items == null ? null : items.get(index);
    }

    public abstract View createView(LinearLayout parentView);

    public abstract void bindView(View v, T t);
    
    /**
     * 切换完成后通知当前的数据位置
     * @param usedViewIndex 当前位置
     */
    public abstract void onPositionChanged(int usedViewIndex);

    public void setHost(BannerHost host) {
        this.host = host;
    }

    public interface BannerHost{

    }
}
