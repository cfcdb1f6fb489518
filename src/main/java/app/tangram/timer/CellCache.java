/*
 * Holds process-wide caches, keyed by string id, of home-page cell data plus visibility flags that
 * the timers read. Each map is a ConcurrentHashMap, so single puts and gets may come from
 * different threads. Writing a common entrance sets dirty and reading one clears it, letting a
 * reader see once that new entrance data was stored.
 */
package app.tangram.timer;

import androidx.annotation.Nullable;

import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorCellVO;
import com.netease.talnolor.httptask.home.newrecommend.IndexCommonEntranceVO;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramSuperMemWelfareModuleVO;
import com.netease.talnolor.tangram.templates.customviews.datas.TangramTimePurchaseIndexVO2;

import java.util.concurrent.ConcurrentHashMap;

public class CellCache{

    public static ConcurrentHashMap<String, TangramTimePurchaseIndexVO2> timePurchaseIndexes = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, IndexCommonEntranceVO> commonEntrances = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, TangramSuperMemWelfareModuleVO> superMemWelfares = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, BigPromotionFloorCellVO> bigPromotionCells = new ConcurrentHashMap<>();
    /**
     * Visibility per consumerId, read by the timers' onTimeout; putFlag skips null keys because
     * ConcurrentHashMap rejects them.
     */
    public static ConcurrentHashMap<String, Boolean> flags = new ConcurrentHashMap<>();
    public static boolean dirty = false;// 写入入口数据后为 true，读取后复位

    public static void putCommonEntrance(String key, IndexCommonEntranceVO value){
        commonEntrances.put(key,value);
        dirty = true;
    }

    public static void putBigPromotionCell(String key,BigPromotionFloorCellVO value){
        bigPromotionCells.put(key,value);
    }

    public static void putFlag(String key,boolean flag){
        if(key == null) return;
        flags.put(key,flag);
    }

    public static Boolean getFlag(String key){
        return flags.get(key);
    }



    @Nullable
    public static IndexCommonEntranceVO getCommonEntrance(String key){
        // dirty is cleared before the lookup and even when the key is absent, so any read consumes
        // the flag.
        dirty = false;
        return commonEntrances.get(key);
    }

    @Nullable
    public static BigPromotionFloorCellVO getBigPromotionCell(String key){
        return bigPromotionCells.get(key);
    }

    public static boolean isDirty(){
        return dirty;
    }

    /**
     * Empties all five maps but leaves dirty as it is.
     */
    public static void clearAll(){
        timePurchaseIndexes.clear();
        superMemWelfares.clear();
        bigPromotionCells.clear();
        flags.clear();
        commonEntrances.clear();
    }
}
