/*
 * Request that confirms a phone update, built with fixed base-constructor arguments, the current
 * Wzp version and a JSON content type. It returns UpdateConfirmModel, the reply type BindCallback
 * checks before its success toast.
 */
package app.userpage.phone.request;

import com.netease.talnolor.http.wzp.WzpConstants;
import com.netease.yanxuan.module.userpage.myphone.model.UpdateConfirmModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class UpdateConfirmRequest extends BaseWzpRequestTask {
    public UpdateConfirmRequest() {
        super(1, WzpConstants.getWzpVersion(), 137);
        Map<String, String> mHeaderMap = this.headers;
        Intrinsics.checkNotNullExpressionValue(mHeaderMap, "mHeaderMap");
        mHeaderMap.put("Content-Type", "application/json");
    }

    @Override
    public Class<UpdateConfirmModel> getModelClass() {
        return UpdateConfirmModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/userMobile/updateConfirm.json";
    }
}
