/*
 * Holds one home-page entry: the Fragment class that shows it, its data kept as the original
 * object and as a JSON string, and a name. The constructor and resetData fill the data fields the
 * same way.
 */
package com.netease.yanxuan.module.home.mainframe.model;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;

/**
 * 首页新模版item实体
 */
public class HomePageItemModel {

    public String name;

    public String dataJsonStr;

    public Object originData;
    /**
     * Fragment的class
     */
    public Class<? extends Fragment> clazzType;

    public <T> HomePageItemModel(Class<? extends Fragment> clazz, T data, String name) {
        this.clazzType = clazz;
        resetData(data, name);
    }

    /**
     * A String is stored as-is rather than serialized again, other objects go through fastjson,
     * and null clears both data fields.
     */
    public <T> void resetData(T data, String name) {
        this.originData = data;
        if (data != null) {
            if (data instanceof String) {
                this.dataJsonStr = (String) data;
            } else {
                dataJsonStr = JSON.toJSONString(data);
            }
        } else {
            dataJsonStr = null;
        }
        this.name = name;
    }
}
