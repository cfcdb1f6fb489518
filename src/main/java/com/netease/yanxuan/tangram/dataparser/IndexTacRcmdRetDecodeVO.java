/*
 * Holds a decoded index recommendation result: an id list, a version string, a floating layer,
 * untyped data entries and retained fields by key.
 */
package com.netease.yanxuan.tangram.dataparser;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.newrecommend.IndexFloatingLayerVO;

import java.util.List;
import java.util.Map;

public class IndexTacRcmdRetDecodeVO extends BaseModel {
    public List<String> idList;
    public String rcmdVer;
    public IndexFloatingLayerVO floatingLayer;
    public List<Object> indexRcmdDataList;
    public Map<String, Object> retainField;
}
