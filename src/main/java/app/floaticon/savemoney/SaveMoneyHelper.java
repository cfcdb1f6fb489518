/*
 * Fetches promotion data for the icon host being queried and shows it as a bottom-anchored view in
 * that host's icon container. queryPromotion accepts only hosts whose page URL contains one of the
 * listed scheme prefixes, remembers the host as currentItem and sends a request; the response
 * builds or rebinds the view for currentItem, keeps the server's extInfo for the next request and
 * reports a status to the listener registered for that page type. hideAll clears views and can
 * disable further queries.
 */
package app.floaticon.savemoney;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.floaticon.PromotionNavDetailVO;
import com.netease.talnolor.httptask.floaticon.SaveMoneyModel;
import com.netease.yanxuan.module.floaticon.savemoneyhelper.SaveMoneyView;

import app.floaticon.SaveMoneyNavRequest;
import app.festival.icon.FestivalIconHost;
import app.http.request.ResponseCallback;
import app.icon.util.IconViewUtils;
import app.util3.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SaveMoneyHelper implements ResponseCallback {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile SaveMoneyHelper instance;
    /**
     * Holds only the latest queried host; a response is applied to whichever host is current when
     * it arrives.
     */
    public FestivalIconHost currentItem;
    public static final int viewHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_65dp);
    public static final int compactHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.size_60dp);

    // 全局停用后不再查询和添加
    public boolean disabled;
    /**
     * Replaced by each successful response and sent with the next request; starts empty.
     */
    public String extInfo = "";
    public boolean hasCartBar;

    /**
     * Matched by substring in isSupportedPage, so a URL with extra path or query still qualifies.
     */
    public List<String> urlPrefixes = new ArrayList<>();
    public Set<FestivalIconHost> pendingItems;
    /**
     * One listener per page type from getPageType; a later query of the same type replaces the
     * earlier listener.
     */
    public SparseArray<SaveMoneyQueryListener> listeners;
    public Map<FestivalIconHost, SaveMoneyView> views;

    public SaveMoneyHelper() {
        urlPrefixes.add("talnolor://homepage");
        urlPrefixes.add("talnolor://search");
        urlPrefixes.add("talnolor://commoditydetails");
        urlPrefixes.add("talnolor://categorylist");
        urlPrefixes.add("talnolor://category");
        urlPrefixes.add("talnolor://categoryl2");
        urlPrefixes.add("talnolor://category_inner");
        pendingItems = new HashSet<>();
        listeners = new SparseArray<>();
        views = new HashMap<>();
    }

    public static SaveMoneyHelper getInstance() {
        if (SaveMoneyHelper.instance == null) {
            synchronized (SaveMoneyHelper.class) {
                if (SaveMoneyHelper.instance == null) {
                    SaveMoneyHelper.instance = new SaveMoneyHelper();
                }
            }
        }
        return SaveMoneyHelper.instance;
    }

    // 查询当前页面的导航数据
    public void queryPromotion(FestivalIconHost host, int type, SaveMoneyQueryListener listener, boolean hasCartBar) {
        if (!isSupportedPage(host)) {
            return;
        }

        if (disabled) {
            return;
        }
        currentItem = host;
        this.hasCartBar = hasCartBar;
        if (listener != null) {
            listeners.put(getPageType(host), listener);
        }
        // The request carries the page type, the caller's type and the last extInfo, and reports
        // back to this object.
        new SaveMoneyNavRequest(getPageType(host), type, extInfo).query(this);
    }

    public void queryPromotion(FestivalIconHost host, int type,boolean hasCartBar) {
        queryPromotion(host, type, null,hasCartBar);
    }

    public void hideAll(boolean disable) {
        // Only hosts added through addPendingItem are hidden and detached here.
        for (FestivalIconHost host : pendingItems) {
            FrameLayout view = getView(host);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            detachView(host);
        }

        // A null currentItem maps to page type 0, so only a listener stored under 0 would be
        // found.
        SaveMoneyQueryListener listener = listeners.get(getPageType(currentItem));
        if (listener != null) {
            // -1：查询结果被重置
            listener.onQuerySuccess(-1);
            listeners.remove(getPageType(currentItem));
        }

        views.clear();
        pendingItems.clear();
        // Set last, so it affects later calls only: queryPromotion and addPendingItem return early
        // while it is true.
        this.disabled = disable;
    }

    public SaveMoneyView getView(FestivalIconHost host) {
        if (host == null) {
            return null;
        }

        // A match needs the tag set in onHttpSuccessResponse to point at this exact host, so
        // another host's view is not returned.
        SaveMoneyView view = (SaveMoneyView) IconViewUtils.findIconView(host, IconViewUtils.iconSpecialTag);
        return (view != null && view.getTag(R.string.save_money_helper) == host) ? view : null;
    }

    // 页面类型，0 表示不支持的页面
    public final int getPageType(FestivalIconHost host) {
        // The query is stripped before matching, e.g. a search URL with a keyword parameter still
        // maps to 3; three category URLs share 5, and null, empty or other URLs give 0. Since
        // isSupportedPage matches by substring, a supported URL with a path after the prefix still
        // gives 0 here.
        if (host != null && !TextUtils.isEmpty(host.getFestivalPageUrl())) {
            Uri schemaInfo = Uri.parse(host.getFestivalPageUrl());
            String url = schemaInfo.buildUpon().clearQuery().toString();
            switch (url) {
                case "talnolor://commoditydetails":
                    return 2;
                case "talnolor://homepage":
                    return 1;
                case "talnolor://search":
                    return 3;
                case "talnolor://categorylist":
                    return 4;
                case "talnolor://category":
                case "talnolor://categoryl2":
                case "talnolor://category_inner":
                    return 5;
            }
        }
        return 0;
    }

    public final boolean isSupportedPage(FestivalIconHost host) {
        String url = host.getFestivalPageUrl();
        boolean supported = false;
        for (int i = 0; i < urlPrefixes.size(); i++) {
            if (!TextUtils.isEmpty(url) && url.contains(urlPrefixes.get(i))) {
                supported = true;
                break;
            }
        }
        return supported;
    }

    /**
     * The page-type listener is dropped when the host is current or when the current host has a
     * different page type; currentItem is cleared only for that same host.
     */
    public void releaseItem(FestivalIconHost host) {
        SaveMoneyView view = views.get(host);
        if (view != null) {
            view.stopCountDown();
        }
        host.getIconContainer().removeView(view);
        pendingItems.remove(host);
        views.remove(host);
        if (currentItem == host || getPageType(currentItem) != getPageType(host)) {
            listeners.remove(getPageType(host));
        }
        if (currentItem == host) {
            currentItem = null;
        }
    }

    public void addPendingItem(FestivalIconHost host) {
        if (disabled) {
            return;
        }
        pendingItems.add(host);
    }

    public final void detachView(FestivalIconHost host) {
        SaveMoneyView view = getView(host);
        if (view != null) {
            host.getIconContainer().removeView(view);
        }
    }

    public void setScrollAnimation(FestivalIconHost host, boolean isForce) {
        SaveMoneyView view = views.get(host);
        if (view != null) {
            view.setScrollAlphaAnim(isForce);
        }
    }

    @Override
    public void onHttpErrorResponse(int reqId, String requestName, int errorCode, String ex) {
        SaveMoneyQueryListener listener = listeners.get(getPageType(currentItem));
        if (listener != null) {
            // 2：无结果
            listener.onQuerySuccess(2);
        }
    }

    @Override
    public void onHttpSuccessResponse(int reqId, String requestName, Object result) {
        if (!requestName.equals(SaveMoneyNavRequest.class.getName())) {
            return;
        }
        if (result instanceof SaveMoneyModel && currentItem != null) {
            SaveMoneyModel model = (SaveMoneyModel) result;
            SaveMoneyView saveMoneyView;

            // A missing views entry means a new view, including for a host whose earlier view
            // could not be added.
            if (views.get(currentItem) == null) {
                saveMoneyView = new SaveMoneyView(currentItem.getIconContainer().getContext());
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) saveMoneyView.getLayoutParams();
                if (params == null) {
                    params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            viewHeight);
                } else {
                    params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    params.height = viewHeight;
                }
                // Bottom margin is 5dp, plus the cart bar height when the last query said the page
                // has one.
                int cartHeight = hasCartBar? ResourceUtil.getDimensionPixelSize2(R.dimen.gda_commodity_cart_height):0;
                params.setMargins(0, 0, 0,  ResourceUtil.getDimensionPixelSize2(R.dimen.size_5dp) + cartHeight);
                params.gravity = Gravity.BOTTOM;
                saveMoneyView.setLayoutParams(params);
                saveMoneyView.setTag(R.string.save_money_helper, currentItem);
                saveMoneyView.bind(model, false, getPageType(currentItem));

                // Tracked only when the add succeeds, so a failed add leads to a fresh view on the
                // next response.
                if (IconViewUtils.addIconView(currentItem, saveMoneyView, IconViewUtils.iconSpecialTag)) {
                    views.put(currentItem, saveMoneyView);
                }
            } else {
                saveMoneyView = views.get(currentItem);
                if (saveMoneyView == null) {
                    return;
                }

                saveMoneyView.setTag(IconViewUtils.iconSpecialTag);
                saveMoneyView.setTag(R.string.save_money_helper, currentItem);
                saveMoneyView.bind(model, true, getPageType(currentItem));
            }
            extInfo = model.extInfo;
            // The model's end time picks the status: still ahead reports 1 and logs an exposure,
            // already past reports 2; the view stays bound in both cases.
            long mills = model.endTime - System.currentTimeMillis();

            if (mills > 0L) {
                SaveMoneyQueryListener listener = listeners.get(getPageType(currentItem));
                if (listener != null) {
                    // 1：有结果
                    listener.onQuerySuccess(1);
                }
                // Without navDetailVo the item id and type are logged as 0 and the label as "1";
                // with it the label is "0".
                ShoppingGuideTracker.trackShow(
                        model.navDetailVo != null ? model.navDetailVo.itemId : 0,
                        getPageType(currentItem),
                        model.navDetailVo != null ? model.navDetailVo.navActType : 0,
                        model.navDetailVo != null ? "0":"1");
            } else {
                SaveMoneyQueryListener listener = listeners.get(getPageType(currentItem));
                if (listener != null) {
                    listener.onQuerySuccess(2);
                }
            }
        }
    }
}
