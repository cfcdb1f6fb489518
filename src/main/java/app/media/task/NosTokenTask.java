/*
 * Requests an upload token for a file name and type and parses it into GetNosTokenModel;
 * NosMediaUploader.requestToken is the caller here.
 */
package app.media.task;

import com.netease.talnolor.httptask.media.GetNosTokenModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;

/**
 * @description 获取nos上传token请求
 */

public class NosTokenTask extends BaseWzpRequestTask {

    public NosTokenTask(String fileName, int fileType) {
        queryParams.put("fileName", fileName);
        // The type is sent as its decimal string, e.g. 2 becomes "2".
        queryParams.put("type",Integer.toString(fileType));
    }

    @Override
    public Class getModelClass() {
        return GetNosTokenModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/file/token.json";
    }
}
