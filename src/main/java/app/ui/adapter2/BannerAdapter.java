/*
 * Abstract adapter contract for FrontBackBannerView: implementations create and bind item views,
 * take an observer, react to page selection, and expose item count and lookup by index.
 */
package app.ui.adapter2;

import android.view.View;

import com.netease.yanxuan.common.view.verticalbannerview.FrontBackBannerView;

/**
 * FrontBackBannerView 的适配器
 */
public abstract class BannerAdapter<T> {

    public interface BannerObserver {

    }


    public abstract View createView(FrontBackBannerView container);

    public abstract void bindView(View convertView, T item);

    public abstract void setObserver(BannerObserver ob);


    public abstract void onPageSelected(int pageIndex);

    public abstract int getCount();

    public abstract T getItem(int index);
}
