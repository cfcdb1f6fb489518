/*
 * Refreshes glasses customization from a record. The record's sph, cyl and axis values for left
 * and right, plus pd, its local spec list and its item id, are each sent as a query parameter, and
 * the reply maps to GlassRefreshVO.
 */
package glass.request;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.goods.glass.GlassCustomInfoRecordVO;
import com.netease.talnolor.httptask.goods.glass.GlassRefreshVO;

public class GlassRefreshRequest extends BaseWzpCommonRequestTask {

    /**
     * vo must be non-null, because every parameter is read from it.
     */
    public GlassRefreshRequest(GlassCustomInfoRecordVO vo) {
        mQueryParamsMap.put("sphLeft", String.valueOf(vo.sphLeft));
        mQueryParamsMap.put("sphRight", String.valueOf(vo.sphRight));
        mQueryParamsMap.put("pd", String.valueOf(vo.pd));
        mQueryParamsMap.put("cylLeft", String.valueOf(vo.cylLeft));
        mQueryParamsMap.put("cylRight", String.valueOf(vo.cylRight));
        mQueryParamsMap.put("axisLeft", String.valueOf(vo.axisLeft));
        mQueryParamsMap.put("axisRight", String.valueOf(vo.axisRight));
        mQueryParamsMap.put("specValueList", vo.localSpecValueList);
        mQueryParamsMap.put("itemId", String.valueOf(vo.localItemId));
    }


    @Override
    public String getApi() {
        return "/xhr/glass/refresh.json";
    }

    @Override
    public Class getModelClass() {
        return GlassRefreshVO.class;
    }
}
