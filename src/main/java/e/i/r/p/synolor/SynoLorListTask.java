/*
 * Requests one page of topics as query parameters: page, size, topicType and a flag asking for the
 * type list. The reply is mapped to SynoLorModel.
 */
package e.i.r.p.synolor;

import com.netease.talnolor.httptask.synolor.SynoLorModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class SynoLorListTask extends BaseWzpRequestTask {

    public SynoLorListTask(int page, int size, int topicType, boolean isGetTypeList) {
        // Every value is turned into text first, so page 2 with size 10 sends "2" and "10".
        queryParams.put("page", Integer.toString(page));
        queryParams.put("size", Integer.toString(size));
        queryParams.put("topicType", Integer.toString(topicType));
        // The flag goes out as "true" or "false".
        queryParams.put("isGetTypeList", Boolean.toString(isGetTypeList));
    }

    @Override
    public Class getModelClass() {
        return SynoLorModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/topic/getListByAll.json";
    }

}
