package com.netease.talnolor.httptask.home.recommend;

import androidx.collection.ArrayMap;

import com.netease.libs.neimodel.BaseModel;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 限时购信息
 */

public class TimePurchaseIndexVO2 extends BaseModel {



    /*距离下个活动开始的时间*/
    public long nextStartTime;
    /*跳转URL*/
    public String actUrl;
    /*剩余结束时间*/
    public long remainTime;
    /*快抢秒杀id*/
    public long flashSaleScreenId;
    /*主标题*/
    public String title;
    /*副标题*/
    public String subTitle;
    /**
    快抢秒杀状态
     */
    public int type;
    /*商品信息*/
    public List<SimpleItemVO> itemList;

    /**
     * 返回map
     */
    public ArrayMap<String,String>  toArrayMap(){
        ArrayMap<String,String> arrayMap = new ArrayMap<>();
        Class clazz = TimePurchaseIndexVO2.class;
        // getFields returns public fields only, inherited ones included, so every public field
        // becomes a map entry keyed by its name.
        Field[] fields = clazz.getFields();
        for(Field field : fields){
            try {
                String fieldName = field.getName();
                Object value = field.get(this);
                // A null field is stored as a null value; itemList is written as its toString form.
                arrayMap.put(fieldName,value == null ? null : String.valueOf(value));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return arrayMap;
    }

    /**
     * 从map转为vo
     */
    public Object fromArrayMap(ArrayMap arrayMap){
        // Returns a new object built from the map and leaves this instance unchanged.
        return fromArrayMap_2(arrayMap);
    }

    /**
     * 从map中读取基本类型的属性
     */
    public TimePurchaseIndexVO2 fromArrayMap_2(ArrayMap<String,String> arrayMap){
        TimePurchaseIndexVO2 vo = new TimePurchaseIndexVO2();
        // Long.parseLong throws NumberFormatException when a key is missing or not numeric.
        // itemList is never read back from the map.
        vo.nextStartTime = Long.parseLong(arrayMap.get("nextStartTime"));
        vo.actUrl = arrayMap.get("actUrl");
        vo.remainTime = Long.parseLong(arrayMap.get("remainTime"));
        vo.flashSaleScreenId = Long.parseLong(arrayMap.get("flashSaleScreenId"));
        vo.title = arrayMap.get("title");
        vo.subTitle = arrayMap.get("subTitle");
        vo.type = Integer.parseInt(arrayMap.get("type"));
        return vo;
    }

}
