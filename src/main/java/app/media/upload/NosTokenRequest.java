/*
 * Token request: sends the file name and the media type, the type as a decimal string, and parses
 * the response into GetNosTokenModel for NosMediaUploader.
 */
package app.media.upload;

import com.netease.talnolor.httptask.media.GetNosTokenModel;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;

public class NosTokenRequest extends BaseWzpCommonRequestTask {
    public NosTokenRequest(String fileName, int videoFlag) {
        mQueryParamsMap.put("fileName", fileName);
        mQueryParamsMap.put("type", Integer.toString(videoFlag));
    }

    @Override
    public String getApi() {
        return "/xhr/file/token.json";
    }

    @Override
    public Class getModelClass() {
        return GetNosTokenModel.class;
    }
}
