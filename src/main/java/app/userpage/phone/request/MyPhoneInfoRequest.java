/*
 * Request for the user's mobile status, using the base task's default constructor plus a JSON
 * content type. Its reply model, MyPhoneInfoModel, is the type PhoneBindingHelper.saveMobileInfo
 * stores.
 */
package app.userpage.phone.request;

import com.netease.yanxuan.module.userpage.myphone.model.MyPhoneInfoModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class MyPhoneInfoRequest extends BaseWzpRequestTask {
    public MyPhoneInfoRequest() {
        Map<String, String> mHeaderMap = this.headers;
        Intrinsics.checkNotNullExpressionValue(mHeaderMap, "mHeaderMap");
        mHeaderMap.put("Content-Type", "application/json");
    }

    @Override
    public Class<MyPhoneInfoModel> getModelClass() {
        return MyPhoneInfoModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/userMobile/getStatus.json";
    }
}
