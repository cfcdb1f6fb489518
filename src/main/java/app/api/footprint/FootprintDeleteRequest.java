/*
 * Deletes browsing-history entries, either the listed ones or all of them, sending both as body
 * parameters and naming no response model.
 */
package app.api.footprint;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.alibaba.fastjson.JSON;
import com.netease.talnolor.httptask.userpage.footprint.FootprintDeleteVO;

import java.util.List;

public class FootprintDeleteRequest extends BaseWzpRequestTask {

    public FootprintDeleteRequest(List<FootprintDeleteVO> itemIds, boolean deleteAll) {
        // The VO list is serialized with fastjson into one JSON string, and the boolean becomes
        // "true" or "false", so both values travel as strings.
        bodyParams.put("footprintDelete", JSON.toJSONString(itemIds));
        bodyParams.put("deleteAll", String.valueOf(deleteAll));
    }

    @Override
    public String buildUrl() {
        return "/xhr/footprint/deleteItem.json";
    }


    @Override
    public Class getModelClass() {
        return null;
    }
}
