/*
 * Plain data holder with only public mutable fields and no methods, so any parsing or filling
 * happens in callers.
 */
package com.netease.yanxuan.tangram.extend.dataparser.vo;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.newrecommend.IndexFloatingLayerVO;

import java.util.List;
import java.util.Map;

public class IndexTacRcmdRetDecodeVO extends BaseModel {
    public boolean hasMore;
    public List<String> idList;
    public String extStr;
    public String rcmdVer;
    public Map<String, Object> retainField;

    /**
     * Entries are typed as Object, so readers must check or cast each one; the list stays null
     * until assigned.
     */
    public List<Object> indexRcmdDataList;
    public IndexFloatingLayerVO floatingLayer;
}
