/*
 * Builds a request to delete browsing-footprint items: the constructor packs the chosen items as
 * one JSON string and the delete-all flag as text into the body map, getApi supplies the endpoint
 * path, and no response model class is given.
 */
package app.footprint;

import com.alibaba.fastjson.JSON;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.userpage.footprint.FootprintDeleteVO;

import java.util.List;

/**
 * @description: 浏览足迹删除请求体
 */
public class FootprintDeleteRequest extends BaseWzpCommonRequestTask {

    /**
     * 构造函数
     * @param footprintDelete 删除对象
     * @param deleteAll 是否全部删除
     */
    public FootprintDeleteRequest(List<FootprintDeleteVO> footprintDelete, boolean deleteAll) {
        // The whole list becomes a single JSON string field, not separate fields.
        mBodyMap.put("footprintDelete",JSON.toJSONString(footprintDelete));
        mBodyMap.put("deleteAll",String.valueOf(deleteAll));
    }

    @Override
    public String getApi() {
        return "/xhr/footprint/deleteItem.json";
    }

    @Override
    public Class getModelClass() {
        return null;
    }
}
