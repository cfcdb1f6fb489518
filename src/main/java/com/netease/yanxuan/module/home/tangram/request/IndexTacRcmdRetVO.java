/*
 * Plain BaseModel data holder with public fields: a list of Tangram cards, a raw JSONArray kept
 * beside them, an id list, a version string, a floating-layer object and a map of extra values.
 */
package com.netease.yanxuan.module.home.tangram.request;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.newrecommend.IndexFloatingLayerVO;
import com.tmall.wireless.tangram.dataparser.concrete.Card;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class IndexTacRcmdRetVO extends BaseModel {
    public List<Card> indexRcmdDataList;
    public JSONArray originRcmdDataList;
    public List<String> idList;
    public String rcmdVer;
    public IndexFloatingLayerVO floatingLayer;
    public Map<String, Object> retainField;
}
