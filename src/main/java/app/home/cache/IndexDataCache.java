/*
 * Holds home module data per city in static concurrent maps keyed by the city string, so every
 * caller in the process shares one set of entries. Each get method returns null when nothing is
 * stored for that city. The shared dirty flag turns true when putCommonEntrance or putTimePurchase
 * stores a value. It turns false again when getCommonEntrance, getCommonEntranceQuietly or
 * getTimePurchase is called. So isDirty reports a store into either of those two maps since the
 * last such read.
 */
package app.home.cache;

import androidx.annotation.Nullable;

import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorCellVO;
import com.netease.talnolor.httptask.home.newrecommend.IndexCommonEntranceVO;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramSuperMemWelfareModuleVO;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramTimePurchaseIndexVO2;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Static caches of index module data.
 */
public class IndexDataCache {
    public static ConcurrentHashMap<String, TangramTimePurchaseIndexVO2> timePurchaseCache = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, IndexCommonEntranceVO> commonEntranceCache = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, TangramSuperMemWelfareModuleVO> welfareModuleCache = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, BigPromotionFloorCellVO> bigPromotionCache = new ConcurrentHashMap<>();
    /**
     * A city with no entry gives null from getSwitch, not false, so callers can tell an unset
     * switch from an off one.
     */
    public static ConcurrentHashMap<String, Boolean> switchCache = new ConcurrentHashMap<>();

    /**
     * One flag serves both the common entrance and time purchase maps, so reading either clears it
     * for both.
     */
    public static boolean dirty = false;

    public static Boolean getSwitch(String city){
        return switchCache.get(city);
    }

    public static boolean isDirty(){
        return dirty;
    }

    @Nullable
    public static TangramSuperMemWelfareModuleVO getWelfareModule(String city){
        return welfareModuleCache.get(city);
    }

    @Nullable
    public static BigPromotionFloorCellVO getBigPromotion(String city){
        BigPromotionFloorCellVO vo = bigPromotionCache.get(city);
        return vo ;
    }

    @Nullable
    public static IndexCommonEntranceVO getCommonEntrance(String city) {
        // The flag is cleared even when the city has no entry and null is returned.
        dirty = false;
        return commonEntranceCache.get(city);
    }

    @Nullable
    public static TangramTimePurchaseIndexVO2 getTimePurchase(String city){
        dirty = false;
        return timePurchaseCache.get(city);
    }

    @Nullable
    public static IndexCommonEntranceVO getCommonEntranceQuietly(String city) {
        dirty = false;
        return commonEntranceCache.get(city);
    }

    /**
     * Only the five maps are emptied; dirty keeps its value.
     */
    public static void clearAll(){
        timePurchaseCache.clear();
        welfareModuleCache.clear();
        bigPromotionCache.clear();
        switchCache.clear();
        commonEntranceCache.clear();
    }

    public static void putSwitch(String city, boolean isOn){
        // ConcurrentHashMap throws NullPointerException for a null key, so a null city is dropped
        // here; the other put methods have no such check and a null city or value would throw.
        if(city == null){
            return;
        }
        switchCache.put(city, isOn);
    }

    public static void putBigPromotion(String city, BigPromotionFloorCellVO bigPromotion){
        bigPromotionCache.put(city, bigPromotion);
    }

    public static void putCommonEntrance(String city, IndexCommonEntranceVO commonEntranceVO){
        commonEntranceCache.put(city, commonEntranceVO);
        dirty = true;
    }

    public static void putWelfareModule(String city, TangramSuperMemWelfareModuleVO moduleVO){
        welfareModuleCache.put(city, moduleVO);
    }

    public static void putTimePurchase(String city, TangramTimePurchaseIndexVO2 timePurchase){
        timePurchaseCache.put(city, timePurchase);
        dirty = true;
    }
}
