/*
 * Picks one floating icon from a server-loaded list and answers whether it should show on a given
 * page id or page path. requestIcons sends a FloatIconRequest with this object as its callback.
 * Both HTTP callbacks pass the result to the shared instance's onIconsLoaded, which scans the
 * list, sets currentIcon and hasFootprint, and posts a FloatingIconDataEvent carrying the icon or
 * null. isOnPage and isOnPagePath then read currentIcon, while pageEnabled is a separate per-page
 * switch table filled by callers.
 */
package app.floaticon;


import com.netease.hearttouch.hteventbus.EventBusManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import app.request.config.FloatIconRequest;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.talnolor.httptask.config.FloatIconModel;
import com.netease.talnolor.httptask.config.FloatIconVO;
import com.netease.yanxuan.module.base.floaticon.FloatingIconDataEvent;

import app.util3.CollectionUtils;

/**
 * 首页悬浮icon管理器
 * 用来筛选有效icon和做页面启用
 *
 */
public class FloatIconManager implements HttpCallback {

    /**
     * The icon chosen by the latest onIconsLoaded, or null when no entry passed isValidIcon;
     * isOnPage and isOnPagePath both read it.
     */
    public FloatIconVO currentIcon;

    /**
     * 是否已加载到足迹icon
     */
    public boolean hasFootprint = false;

    /**
     * Per-page flags keyed by page id; an id that was never set reads as false.
     */
    public final SparseBooleanArray pageEnabled = new SparseBooleanArray();

    /**
     * Page id to name table; getPageName returns null for any id not listed here, such as 6.
     */
    public static SparseArray<String> pageNames = new SparseArray<String>() {{
        put(1, "index");
        put(2, "detail");
        put(3, "searchresult");
        put(4, "catelev1");
        put(5, "catelev2");
        put(7, "cart");
        put(8, "mypage");
        put(90, "category2");
    }};

    /**
     * INSTANCE is built once, when this holder class is first initialized, which getInstance
     * triggers.
     */
    public static class InstanceHolder {
        public static final FloatIconManager INSTANCE = new FloatIconManager();

        public static FloatIconManager get() {
            return INSTANCE;
        }
    }

    public static FloatIconManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * The constructor is public, so other instances can exist, but their HTTP callbacks still
     * deliver results to the shared instance through getInstance.
     */
    public FloatIconManager() {
    }

    public static String getPageName(int page) {
        return pageNames.get(page);
    }

    public FloatIconVO getCurrentIcon() {
        return currentIcon;
    }

    public boolean hasFootprint() {
        return hasFootprint;
    }

    public boolean isPageEnabled(int page) {
        return pageEnabled.get(page);
    }

    public void setPageEnabled(int page, boolean enabled) {
        pageEnabled.put(page, enabled);
    }

    /**
     * Matches by substring: "/goods/detail?id=1" matches the pattern "detail". Empty patterns are
     * skipped, and expireTime is not checked here.
     */
    public boolean isOnPagePath(String pagePath) {
        if (!TextUtils.isEmpty(pagePath) && currentIcon != null && !CollectionUtils.isEmpty(currentIcon.pagePaths)) {
            for (String pagePathPattern : currentIcon.pagePaths) {
                if (!TextUtils.isEmpty(pagePathPattern) && pagePath.contains(pagePathPattern)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when currentIcon lists the page id and its expireTime is still ahead of the wall clock,
     * so an icon that lists 4 also shows on page 90.
     */
    public boolean isOnPage(int targetPageId) {
        if (currentIcon != null && !CollectionUtils.isEmpty(currentIcon.pageIds)) {
            // 二级分类页按一级分类页处理
            int lookupId = targetPageId == 90 ? 4 : targetPageId;
            for (Integer candidatePageId : currentIcon.pageIds) {
                if (candidatePageId == lookupId && currentIcon.expireTime > System.currentTimeMillis()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isFootprint(FloatIconVO vo) {
        return vo != null && vo.type == FloatIconVO.TYPE_FOOT_PRINT;
    }

    /**
     * An icon is valid when it is not null and not a footprint, its expireTime is positive and in
     * the future, pageIds or pagePaths is non-empty, and data has a non-empty price. Because of
     * this, a footprint can never become currentIcon.
     */
    public final boolean isValidIcon(FloatIconVO vo) {
        if (vo == null || vo.type == FloatIconVO.TYPE_FOOT_PRINT || vo.expireTime <= 0L
                || vo.expireTime <= System.currentTimeMillis()) {
            return false;
        }
        return !(CollectionUtils.isEmpty(vo.pageIds) && CollectionUtils.isEmpty(vo.pagePaths)) && vo.data != null && !TextUtils.isEmpty(vo.data.price);
    }

    /**
     * The result comes back asynchronously through onHttpSuccessResponse or onHttpErrorResponse
     * below.
     */
    public void requestIcons() {
        FloatIconRequest task = new FloatIconRequest();
        task.query(this);
    }

    /**
     * The first valid icon in list order wins. hasFootprint is true only for footprints seen
     * before that point.
     */
    public void onIconsLoaded(FloatIconModel result) {
        // A null or empty result clears both fields, and the event is still posted with null.
        if (result == null || CollectionUtils.isEmpty(result.list)) {
            currentIcon = null;
            hasFootprint = false;
        } else {
            boolean validFound = false;
            hasFootprint = false;
            // Example: with [footprint, expired, validA, footprint], hasFootprint becomes true and
            // currentIcon becomes validA, and the trailing footprint is never reached.
            for (FloatIconVO item : result.list) {
                if (isFootprint(item)) {
                    hasFootprint = true;
                }
                if (isValidIcon(item)) {
                    currentIcon = item;
                    validFound = true;
                    break;
                }
            }
            // Without this, an icon from an earlier load would stay in place after a list that has
            // no valid entry.
            if (!validFound) {
                currentIcon = null;
            }
        }
        // The event is posted on every call, including null results, so listeners learn when the
        // icon goes away.
        EventBusManager.getInstance().post(new FloatingIconDataEvent(currentIcon));
    }

    @Override
    public void onHttpErrorResponse(int reqType, String url, int statusCode, String msg) {
        // Only responses whose url equals FloatIconRequest's class name are handled; any such
        // error clears the icon.
        if (FloatIconRequest.class.getName().equals(url)) {
            getInstance().onIconsLoaded(null);
        }
    }

    @Override
    public void onHttpSuccessResponse(int reqType, String url, Object result) {
        // A success whose result is not a FloatIconModel is ignored, so the previous icon stays in
        // place.
        if (FloatIconRequest.class.getName().equals(url) && result instanceof FloatIconModel) {
            FloatIconModel iconModel = (FloatIconModel) result;
            getInstance().onIconsLoaded(iconModel);
        }
    }
}
