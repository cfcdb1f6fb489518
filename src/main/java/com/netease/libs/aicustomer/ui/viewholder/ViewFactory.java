/*
 * Keeps static pools of reusable child views keyed by tag name, plus a separate list for image
 * element views, and maps element type numbers to the builders that create them. recycleView sorts
 * a container's children into these pools by their String tag. getPool hands out the live list for
 * a name, creating it on first use, and clearPool empties the named pools. getViewByType picks a
 * builder from a fixed map and passes it the context, element and click listener before building.
 * All of this state is static and shared by every caller.
 */
package com.netease.libs.aicustomer.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.libs.aicustomer.net.model.ChatKfElementEx;
import com.netease.libs.aicustomer.ui.view.ImgsElemView;
import com.netease.libs.aicustomer.ui.view.builder.ViewBuilder;
import com.netease.libs.aicustomer.ui.view.builder.ViewBuilder1;
import com.netease.libs.aicustomer.ui.view.builder.ViewBuilder2;
import com.netease.libs.aicustomer.ui.view.builder.ViewBuilder3;
import com.netease.libs.aicustomer.ui.view.builder.ViewBuilder4;
import com.netease.libs.aicustomer.ui.view.builder.ViewBuilder5;
import com.netease.libs.aicustomer.ui.view.builder.ViewBuilder6;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ViewFactory {

    /**
     * Pool names are the keys of sViewPools; a recycled view joins a pool only if its tag equals
     * one of these strings.
     */
    public static final String TEXT_CONTAINER_POOL = "text_view";

    public static final String BLUE_TEXT_CONTAINER_POOL = "blue_text_view";

    public static final String BLUE_RECHOOSE_CONTAINER_POOL = "blue_rechoose_text_view";

    public static final String FEEDBACK_REASON_VIEW_POOL = "feedback_reason_row";

    /**
     * Image element views are pooled in this list by class rather than by tag.
     */
    public static List<ImgsElemView> IMAGE_CONTAINER_POOL = new LinkedList<>();

    public static final String SPACE_VIEW_4DP_POOL = "4dp_space";

    public static final String SPACE_VIEW_8DP_POOL = "8dp_space";

    public static final String SPACE_VIEW_12DP_POOL = "12dp_space";

    public static final String SPACE_VIEW_16DP_POOL = "16dp_space";

    public static final String DECORATION_VIEW_1PX_POOL = "1px_decoration";

    private static Map<String, List<View>> sViewPools = new HashMap<>();

    /**
     * Creates an empty pool on first request and returns the stored list itself, so callers add
     * and remove views in place.
     */
    public static List<View> getPool(String poolName) {
        List<View> pool = sViewPools.get(poolName);
        if (pool == null) {
            pool = new LinkedList<>();
            sViewPools.put(poolName, pool);
        }
        return pool;
    }

    /**
     * Drops every named pool and also calls the image view class's own clearPool.
     */
    public static void clearPool() {
        sViewPools.clear();
        ImgsElemView.clearPool();
    }

    /**
     * Children stay attached to the container; they are only recorded in the pools here.
     */
    public static void recycleView(LinearLayout container){
        final int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = container.getChildAt(i);
            if (child instanceof ImgsElemView) {
                IMAGE_CONTAINER_POOL.add((ImgsElemView) child);
            } else {
                // The tag is cast to String, and untagged children are simply not pooled.
                String tag = (String) child.getTag();
                if (!TextUtils.isEmpty(tag)) {
                    getPool(tag).add(child);
                }
            }
        }
    }

    /**
     * Double-brace initialization creates an anonymous HashMap subclass with fixed keys 1 through
     * 6.
     */
    private static final Map<Integer, ViewBuilder> mViewMap = new HashMap<Integer, ViewBuilder>() {{
        put(1, new ViewBuilder1());
        put(2, new ViewBuilder2());
        put(3, new ViewBuilder3());
        put(4, new ViewBuilder4());
        put(5, new ViewBuilder5());
        put(6, new ViewBuilder6());
    }};

    /**
     * Returns null for any type with no builder, such as 0 or 7; otherwise returns whatever the
     * chosen builder produces.
     */
    public static List<View> getViewByType(int type, ChatKfElementEx chatKfElementEx,
                                     Context mContext, IKefuClickListener itemClickListener) {
        ViewBuilder viewBuilder = mViewMap.get(type);
        if (viewBuilder == null) {
            return null;
        }
        return viewBuilder.with(mContext)
                .setElement(chatKfElementEx)
                .setClickListener(itemClickListener)
                .build();
    }

}
