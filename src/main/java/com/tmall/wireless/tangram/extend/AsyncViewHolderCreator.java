/*
 * Returns AsyncInflateView placeholders at once and fills them when an AsyncLayoutInflater
 * finishes inflating the layout. create queues the inflation first. It then builds the placeholder
 * through its single Context constructor, tags it with a nanoTime key and stores it in
 * createViews. The completion callback looks the placeholder up by that key, gives it the inflated
 * view, adds the view as its child, triggers the deferred bind and drops the entry.
 */
package com.tmall.wireless.tangram.extend;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;
import com.tmall.wireless.tangram.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 异步渲染ViewHolderCreator, 现在没有对AsyncInflateView进行缓存
 */
public class AsyncViewHolderCreator<V extends AsyncInflateView> extends ViewHolderCreator<AsyncViewHolderCreator.DefaultViewHolder, V>{

    /**
     * Maps a key to a placeholder still waiting for its inflated child; each entry is removed once
     * filled.
     */
    private Map<String, V> createViews = new HashMap<>();

    public AsyncViewHolderCreator(int layoutId, Class<V> clz){
        super(layoutId, DefaultViewHolder.class, clz);
        createViews.clear();
    }

    @Override
    public V create(@NonNull Context context, ViewGroup parent) {
        // A layout id of 0 means there is nothing to inflate, so no inflation is queued.
        if (mLayoutResId == 0){
            return null;
        }
        // 构造viewTag, 方便回调时寻找到当前view
        final String curKey = String.valueOf(System.nanoTime());
        AsyncInflatorHelper.from(context).inflate(mLayoutResId, parent, new AsyncLayoutInflater.OnInflateFinishedListener() {
            @Override
            public void onInflateFinished(View view, int resid, ViewGroup parent) {
                // There is no entry when construction below failed or the key was already
                // consumed; the inflated view is then discarded.
                if (createViews != null && createViews.get(curKey) != null) {
                    V asyncView = createViews.get(curKey);
                    // 如果inflate出来的View立刻bind到recyclerView上, 会因为强转出错crash, 故需要wrap一层
                    asyncView.onAsyncViewCreated(view);
                    asyncView.addView(view);
                    asyncView.postAsyncViewAttached(view);
                    createViews.remove(curKey);
                }
            }
        });

        try {
            V v = viewClz.getConstructor(Context.class).newInstance(context);
            // 这里必须进行防护wrapContent的逻辑, 否则inflate出来的View LayoutParams为wrapContent,Tangram RecyclerView强转报错
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The subclass's getMinHeightPx reserves space until the real child arrives.
            v.setMinimumHeight(v.getMinHeightPx());
            v.setLayoutParams(lp);
            // The tag is the same key the callback uses, linking this placeholder to its
            // inflation.
            v.setTag(curKey);
            createViews.put(curKey, v);
            return v;
        } catch (Exception e) {
            e.printStackTrace();
            if (TangramBuilder.isPrintLog()) {
                LogUtils.e(AsyncViewHolderCreator.class.getSimpleName(), "Exception when inflate layout: "
                        + context.getResources().getResourceName(mLayoutResId) + " stack: " +Log.getStackTraceString(e), e);
            }
            // The queued inflation still completes, but it finds no entry and does nothing.
            return null;
        }
    }

    public final static class DefaultViewHolder extends ViewHolder {
        public DefaultViewHolder(Context context) {
            super(context);
        }

        @Override
        public void onRootViewCreated(View view) {

        }
    }
}
