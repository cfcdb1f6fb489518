/*
 * Flash sale index model that converts itself to and from a string-to-string ArrayMap.
 * fromArrayMap parses the numeric fields from their strings, and toArrayMap writes fields by
 * reflection.
 */
package com.netease.yanxuan.httptask.home.recommend;

import androidx.collection.ArrayMap;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.tangram.templates.customviews.datas.StatisticsPayloadData;

import java.lang.reflect.Field;
import java.util.List;

public class TimePurchaseIndexVO2 extends BaseModel<StatisticsPayloadData> {
    public String actUrl;
    public long flashSaleScreenId;
    public List<SimpleItemVO> itemList;
    public long nextStartTime;
    public long remainTime;
    public String title;
    public String subTitle;
    public int type;

    @Override
    public TimePurchaseIndexVO2 fromArrayMap(ArrayMap<String, String> values) {
        // Builds a fresh object and leaves this one unchanged; itemList is not read, so it stays
        // null on the result.
        TimePurchaseIndexVO2 vo = new TimePurchaseIndexVO2();
        // A missing key or non-numeric text makes Long.parseLong throw NumberFormatException, and
        // the same holds for remainTime, flashSaleScreenId and type.
        vo.nextStartTime = Long.parseLong(values.get("nextStartTime"));
        vo.actUrl = (values.get("actUrl"));
        vo.remainTime = Long.parseLong(values.get("remainTime"));
        vo.flashSaleScreenId = Long.parseLong(values.get("flashSaleScreenId"));
        vo.title = (values.get("title"));
        vo.subTitle = (values.get("subTitle"));
        vo.type = Integer.parseInt(values.get("type"));
        return vo;
    }

    /**
     * getFields() takes every public field, inherited ones too. A null is stored as a null value,
     * and itemList is stored as its toString().
     */
    @Override
    public ArrayMap<String, String> toArrayMap() {
        ArrayMap<String, String> map = new ArrayMap<>();
        Field[] fields = getClass().getFields();
        for (Field field : fields) {
            try {
                Object value = field.get(this);
                // Primitives become their decimal text, for example type 2 is stored as "2".
                map.put(field.getName(), value == null ? null : String.valueOf(value));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}
