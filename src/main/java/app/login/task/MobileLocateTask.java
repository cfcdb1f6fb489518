/*
 * Looks up where a mobile number belongs by sending the encrypted number as a query parameter to
 * an absolute URL rather than an API path.
 */
package app.login.task;

import com.netease.talnolor.httptask.login.MobileDomainModel;

import app.http.request.HttpRequest;

/**
 * @description 手机归属地查询接口
 */

public class MobileLocateTask extends HttpRequest {
    public MobileLocateTask(String crypMobile) {
        super(0);
        mQueryParamsMap.put("mobile", crypMobile);
    }

    @Override
    public Class getModelClass() {
        return MobileDomainModel.class;
    }

    @Override
    public String getApi() {
        // The API name is empty because getUrl supplies the full address.
        return "";
    }

    @Override
    public String getUrl() {
        return "https://support.shop.example/xhr/mobile/locate.json";
    }
}
