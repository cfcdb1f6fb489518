/*
 * Sends the values held in a GlassCustomInfoRecordVO as query parameters to the glass refresh
 * path, and types the reply as GlassRefreshVO. These are left and right sph, cyl and axis plus pd,
 * together with the record's local item ID and spec list.
 */
package request.glass;

import com.netease.talnolor.httptask.goods.glass.GlassCustomInfoRecordVO;
import com.netease.talnolor.httptask.goods.glass.GlassRefreshVO;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * 刷新焦度
 */
public class GlassRefreshRequest extends BaseWzpRequestTask {

    /**
     * The record must be non-null, since each field is read from it. Each numeric field becomes
     * text through String.valueOf, so all nine keys are always set.
     */
    public GlassRefreshRequest(GlassCustomInfoRecordVO glassCustomInfoRecordVO) {
        queryParams.put("sphLeft", String.valueOf(glassCustomInfoRecordVO.sphLeft));
        queryParams.put("sphRight", String.valueOf(glassCustomInfoRecordVO.sphRight));
        queryParams.put("pd", String.valueOf(glassCustomInfoRecordVO.pd));
        queryParams.put("cylLeft", String.valueOf(glassCustomInfoRecordVO.cylLeft));
        queryParams.put("cylRight", String.valueOf(glassCustomInfoRecordVO.cylRight));
        queryParams.put("axisLeft", String.valueOf(glassCustomInfoRecordVO.axisLeft));
        queryParams.put("axisRight", String.valueOf(glassCustomInfoRecordVO.axisRight));
        // The local fields are read from the same record, so the caller must fill them before
        // building this request.
        queryParams.put("specValueList", glassCustomInfoRecordVO.localSpecValueList);
        queryParams.put("itemId", String.valueOf(glassCustomInfoRecordVO.localItemId));
    }

    @Override
    public Class getModelClass() {
        return GlassRefreshVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/glass/refresh.json";
    }
}
