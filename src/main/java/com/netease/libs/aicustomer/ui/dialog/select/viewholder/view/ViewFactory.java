/*
 * Creates item views through BaseViewCreator subclasses and recycles them in per-tag pools. Each
 * of* method builds a creator and takes a pooled view stored under that creator's tag, refreshing
 * it with the new data. If that pool is empty, it inflates a fresh view instead. removeAllChildren
 * detaches a parent's children and returns each tagged child to the pool for its tag, so views
 * come back only when a container is emptied this way. The pools live in a lazily created
 * singleton and last until clearCache.
 */
package com.netease.libs.aicustomer.ui.dialog.select.viewholder.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.libs.aicustomer.R;
import app.fennovik.ui.consultlist.viewcreator.AfterSalePkgMultiViewCreator;
import app.fennovik.ui.consultlist.viewcreator.AfterSalePkgViewCreator;
import app.fennovik.ui.consultlist.viewcreator.OrderPkgMultiViewCreator;
import app.fennovik.ui.consultlist.viewcreator.OrderPkgViewCreator;
import com.netease.libs.neimodel.fennovik.AfterSaleSelectorVO;
import com.netease.libs.neimodel.fennovik.OrderPackageSelectorVO;
import com.qiyukf.nim.uikit.session.yxdata.YXCollectionsUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ViewFactory {
    private static ViewFactory sInstance;
    /**
     * Keyed by creator tag, which is the simple class name by default; each list holds detached
     * views waiting for reuse.
     */
    private Map<String, List<View>> mViewPools = new HashMap<>();

    public static ViewFactory getInstance() {
        if (sInstance == null) {
            synchronized (ViewFactory.class) {
                if (sInstance == null) {
                    sInstance = new ViewFactory();
                }
            }
        }
        return sInstance;
    }

    private ViewFactory() {
    }

    public View ofLine(Context context) {
        // Null data is fine here because LineCreator.refresh ignores its data.
        BaseViewCreator creator = new LineCreator(context, null);
        View view = getCache(creator.getTag());
        if (view != null) {
            creator.refresh(view);
            return view;
        }
        return creator.inflate();
    }

    public View ofGoodsInfo(Context context, AfterSaleSelectorVO model) {
        BaseViewCreator<AfterSaleSelectorVO> creator;
        // Two or more pictures pick the multi-image creator, and fewer pick the single-image one.
        // By default their tags differ, which keeps the two layouts in separate pools.
        if (YXCollectionsUtil.size(model.picUrlList) > 1) {
            creator = new AfterSalePkgMultiViewCreator(context, model);
        } else {
            creator = new AfterSalePkgViewCreator(context, model);
        }

        View view = getCache(creator.getTag());
        if (view != null) {
            creator.refresh(view);
            return view;
        }
        return creator.inflate();
    }

    public View ofGoodsInfo(Context context, OrderPackageSelectorVO model) {
        BaseViewCreator<OrderPackageSelectorVO> creator;
        if (YXCollectionsUtil.size(model.picUrlList) > 1) {
            creator = new OrderPkgMultiViewCreator(context, model);
        } else {
            creator = new OrderPkgViewCreator(context, model);
        }

        View view = getCache(creator.getTag());
        if (view != null) {
            creator.refresh(view);
            return view;
        }
        return creator.inflate();
    }

    public void removeAllChildren(ViewGroup parent) {
        if (parent == null) {
            return;
        }
        int count = parent.getChildCount();
        List<View> toRemove = new LinkedList<>();
        // Children are copied out first, because after removeAllViews the parent no longer holds
        // them.
        for (int index = 0; index < count; index++) {
            toRemove.add(parent.getChildAt(index));
        }
        parent.removeAllViews();

        for (View view : toRemove) {
            Object tag = view.getTag(R.string.ai_customer_tag);
            // Children without a String tag are dropped instead of pooled.
            if (tag instanceof String) {
                List<View> pool = getPool((String) tag);
                pool.add(view);
            }
        }
    }

    public void clearCache() {
        mViewPools.clear();
    }

    private List<View> getPool(String key) {
        List<View> pool = mViewPools.get(key);
        if (pool == null) {
            pool = new LinkedList<>();
            mViewPools.put(key, pool);
        }
        return pool;
    }

    private View getCache(String key) {
        View view = null;
        List<View> pool = getPool(key);
        if (!YXCollectionsUtil.isEmpty(pool)) {
            // Removing the view from the pool means it can't be handed out twice.
            view = pool.remove(0);
        }

        return view;
    }
}
