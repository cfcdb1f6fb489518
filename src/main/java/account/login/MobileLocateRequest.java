/*
 * Queries the region a mobile number belongs to and parses the reply into MobileDomainModel.
 */
package account.login;

import com.netease.hearttouch.hthttp.QueryRequest;
import com.netease.talnolor.httptask.login.MobileDomainModel;

public class MobileLocateRequest extends QueryRequest {

    public MobileLocateRequest(String mobile) {
        super(0);
        //获取手机号码归属地
        mQueryParamsMap.put("mobile", mobile);
    }

    @Override
    public String getApi() {
        return "";
    }

    /**
     * Overrides the whole URL with an absolute address, which is why getApi returns an empty path.
     */
    @Override
    public String getUrl() {
        return "https://support.store.example/xhr/mobile/locate.json";
    }

    @Override
    public Class getModelClass() {
        return MobileDomainModel.class;
    }
}
