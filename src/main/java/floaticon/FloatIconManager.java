/*
 * Keeps the floating red-packet or coupon icon picked from the latest server list, whether that
 * list held a footprint icon, and per-page visibility, all in one shared instance from
 * getInstance. updateFloatIcons replaces the stored icon and posts it on the event bus; the match
 * methods test a page name or id against it.
 */
package floaticon;

import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.netease.talnolor.httptask.config.FloatIconDataVO;
import com.netease.talnolor.httptask.config.FloatIconModel;
import com.netease.talnolor.httptask.config.FloatIconVO;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.module.base.floaticon.FloatingIconDataEvent;

import util.collection.CollectionUtils2;

public class FloatIconManager {

    public boolean footprintShown = false;
    /**
     * Page ids that were never set read as false.
     */
    public SparseBooleanArray pageVisibility = new SparseBooleanArray();

    public FloatIconVO floatIconVO;

    public FloatIconManager() {
    }

    public static FloatIconManager getInstance() {
        return Holder.get();
    }

    public FloatIconVO getFloatIconVO() {
        return floatIconVO;
    }

    public boolean isFootprintShown() {
        return footprintShown;
    }

    /**
     * Matches when name contains any non-empty pagePaths entry, e.g. entry "Detail" in
     * "GoodsDetailActivity"; expiry is not checked here.
     */
    public boolean matchesPagePath(String name) {
        if (TextUtils.isEmpty(name) || floatIconVO == null || CollectionUtils2.isCollectionEmpty(floatIconVO.pagePaths)) {
            return false;
        }
        for (String pageName : floatIconVO.pagePaths) {
            if (!TextUtils.isEmpty(pageName) && name.contains(pageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs both an equal id and an expireTime still in the future, so an icon that lapses after
     * it was stored stops matching by id.
     */
    public boolean matchesPageId(int pageId) {
        if (floatIconVO == null || CollectionUtils2.isCollectionEmpty(floatIconVO.pageIds)) {
            return false;
        }
        for (Integer id : floatIconVO.pageIds) {
            if (id == pageId && floatIconVO.expireTime > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }

    public boolean isPageVisible(int pageId){
        return pageVisibility.get(pageId);
    }

    /**
     * Accepts only red-packet or coupon icons whose expiry is positive and still ahead, that name
     * at least one page id or path, and whose data carries a non-empty price.
     */
    public final boolean isValidFloatIcon(FloatIconVO floatIconVO) {
        if (floatIconVO == null) {
            return false;
        }
        if (!(floatIconVO.type == FloatIconVO.TYPE_RED_PACKET || floatIconVO.type == FloatIconVO.TYPE_COUPON)) {
            return false;
        }
        if (floatIconVO.expireTime <= 0 || floatIconVO.expireTime <= System.currentTimeMillis()) {
            return false;
        }
        if (CollectionUtils2.isCollectionEmpty(floatIconVO.pageIds) && CollectionUtils2.isCollectionEmpty(floatIconVO.pagePaths)) {
            return false;
        }
        FloatIconDataVO data = floatIconVO.data;
        if (data == null) {
            return false;
        }
        return !TextUtils.isEmpty(data.price);
    }

    public final boolean isFootPrintIcon(FloatIconVO floatIconVO) {
        return floatIconVO != null && floatIconVO.type == FloatIconVO.TYPE_FOOT_PRINT;
    }

    /**
     * An empty or missing list clears the icon and the footprint flag without posting an event;
     * otherwise the first valid icon in list order wins, and the event is posted even when none
     * was valid, carrying null.
     */
    public void updateFloatIcons(FloatIconModel floatIconModel) {
        if (floatIconModel == null || CollectionUtils2.isCollectionEmpty(floatIconModel.list)) {
            floatIconVO = null;
            footprintShown = false;
        } else {
            boolean valid = false;
            footprintShown = false;
            for (FloatIconVO floatIconVO : floatIconModel.list) {
                // This flag is cleared before the loop and set only inside it.
                if (isFootPrintIcon(floatIconVO)) {
                    footprintShown = true;
                }
                if (isValidFloatIcon(floatIconVO)) {
                    this.floatIconVO = floatIconVO;
                    valid = true;
                    // Breaking here means footprint icons later in the list than the chosen icon
                    // are not seen.
                    break;
                }
            }
            if (!valid) {
                this.floatIconVO = null;
            }
            EventBusManager.getInstance().post(new FloatingIconDataEvent(floatIconVO));
        }
    }

    public void setPageVisible(int pageId,boolean visible){
        pageVisibility.put(pageId,visible);
    }

    public static class Holder {
        public static final FloatIconManager INSTANCE = new FloatIconManager();

        public static FloatIconManager get() {
            return INSTANCE;
        }
    }
}
