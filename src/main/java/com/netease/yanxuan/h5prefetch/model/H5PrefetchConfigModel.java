/*
 * Describes prefetch configuration as nested plain models. A named, versioned config holds a list
 * of page URLs. Each URL lists the interfaces to request, with method, api, whether parameters go
 * in the body or the URL, a body map and two timestamps.
 */
package com.netease.yanxuan.h5prefetch.model;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;
import java.util.Map;

/**
 * 预加载功能，后端同学配置的数据model
 */
public class H5PrefetchConfigModel extends BaseModel {

    public String version;

    public String name;

    public List<ConfigBean> config;

    public static class ConfigBean extends BaseModel {

        public String url;

        public List<InterfacesBean> interfaces;

        public static class InterfacesBean extends BaseModel {

            public InterfacesBean() {
                // Both timestamps start at Long.MIN_VALUE rather than the default 0, so an
                // unassigned stamp can be told apart from a real zero.
                startTimeStamp = Long.MIN_VALUE;
                endTimeStamp = Long.MIN_VALUE;
            }

            public String method;
            public String api;
            public boolean bodyParam;
            public boolean urlParam;
            public Map<Object,Object> body;

            public long startTimeStamp;
            public long endTimeStamp;
        }
    }
}
