/*
 * Requests one page of automatic recommendations with a JSON body of page, size and ids to
 * exclude, and maps the reply to RecAutoIndexVO.
 */
package e.i.r.p.synolor;

import com.netease.talnolor.httptask.synolor.RecAutoIndexVO;

import java.util.List;

import app.charles.intercept.wzp.BaseWzpRequestTask;

public class RecAutoTask extends BaseWzpRequestTask {

    public RecAutoTask(int page, int size, List<String> exceptIds) {
        headers.put("Content-Type", "application/json;");
        // Page and size go in as numbers, not text, unlike the query-parameter tasks.
        bodyParams.put("page", page);
        bodyParams.put("size", size);
        // exceptIds is put as the list itself, not joined into a string.
        bodyParams.put("exceptIds", exceptIds);
    }

    @Override
    public Class getModelClass() {
        return RecAutoIndexVO.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/find/recAuto.json";
    }

}
