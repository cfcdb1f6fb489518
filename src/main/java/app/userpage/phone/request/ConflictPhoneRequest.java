/*
 * Request to the account operate endpoint used for phone conflicts; its reply is parsed as a
 * ConflictPhoneModel. The constructor fixes the flags and a JSON content type. The setters fill
 * the query parameter map inherited from the base task.
 */
package app.userpage.phone.request;

import com.netease.yanxuan.module.userpage.myphone.model.ConflictPhoneModel;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import app.login2.MobileBindingCoordinator;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class ConflictPhoneRequest extends BaseWzpRequestTask {
    public ConflictPhoneRequest() {
        // Overrides the base method (flags) field with 0; MyPhoneInfoRequest leaves it unchanged.
        flags = 0;
        Map<String, String> mHeaderMap = this.headers;
        Intrinsics.checkNotNullExpressionValue(mHeaderMap, "mHeaderMap");
        // The check fails fast if the base task left the header map null.
        mHeaderMap.put("Content-Type", "application/json");
    }

    @Override
    public Class<ConflictPhoneModel> getModelClass() {
        return ConflictPhoneModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/account/operate.json";
    }

    public final void setOpType(int opType) {
        Map<String, String> mQueryParamsMap = this.queryParams;
        Intrinsics.checkNotNullExpressionValue(mQueryParamsMap, "mQueryParamsMap");
        // Each setter stores its int as decimal text and replaces any earlier value for that key.
        // For example, setOpType(2) followed by setOpType(3) leaves opType=3.
        mQueryParamsMap.put("opType", String.valueOf(opType));
    }

    public final void setAliasType(int aliasType) {
        Map<String, String> mQueryParamsMap = this.queryParams;
        Intrinsics.checkNotNullExpressionValue(mQueryParamsMap, "mQueryParamsMap");
        mQueryParamsMap.put("aliasType", String.valueOf(aliasType));
    }

    public final void setForce(int force) {
        Map<String, String> mQueryParamsMap = this.queryParams;
        Intrinsics.checkNotNullExpressionValue(mQueryParamsMap, "mQueryParamsMap");
        mQueryParamsMap.put("force", String.valueOf(force));
    }

    public final void setCookies(List<String> cookie) {
        // A null list fails here, before the query map is touched.
        Intrinsics.checkNotNullParameter(cookie, "cookie");
        Map<String, String> mQueryParamsMap = this.queryParams;
        Intrinsics.checkNotNullExpressionValue(mQueryParamsMap, "mQueryParamsMap");
        // All cookies collapse into a single cookie query parameter via normalizeCookies.
        mQueryParamsMap.put("cookie", MobileBindingCoordinator.normalizeCookies(cookie));
    }
}
