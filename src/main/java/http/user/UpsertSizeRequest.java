/*
 * Creates or updates a size record built from one RoleSizeVO and parses the reply as
 * EditSizeModel. Each field of the value object is copied into a query parameter of the same name.
 */
package http.user;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.userpage.userdetail.EditSizeModel;
import com.netease.talnolor.httptask.userpage.userdetail.RoleSizeVO;

public class UpsertSizeRequest extends BaseWzpCommonRequestTask {
    public UpsertSizeRequest(RoleSizeVO vo) {
        mHeaderMap.put("Content-Type","application/json;");

        // Every field passes through String.valueOf, so numbers and booleans are sent as their
        // text form. For an object-typed field, a null value becomes the text "null" instead of
        // being left out.
        mQueryParamsMap.put("height", String.valueOf(vo.height));
        mQueryParamsMap.put("bodyWeight", String.valueOf(vo.bodyWeight));
        mQueryParamsMap.put("shoulderBreadth", String.valueOf(vo.shoulderBreadth));
        mQueryParamsMap.put("bust", String.valueOf(vo.bust));
        mQueryParamsMap.put("waistCircumference", String.valueOf(vo.waistCircumference));
        mQueryParamsMap.put("hipCircumference", String.valueOf(vo.hipCircumference));
        mQueryParamsMap.put("roleName", String.valueOf(vo.roleName));
        // id and dft are sent on every call along with the measurements, so the whole record goes
        // out each time, not only the fields that changed.
        mQueryParamsMap.put("id", String.valueOf(vo.id));
        mQueryParamsMap.put("dft", String.valueOf(vo.dft));
        mQueryParamsMap.put("footCircumference", String.valueOf(vo.footCircumference));
        mQueryParamsMap.put("footLength", String.valueOf(vo.footLength));

        mQueryParamsMap.put("gender", String.valueOf(vo.gender));
        mQueryParamsMap.put("underBust", String.valueOf(vo.underBust));
    }

    @Override
    public String getApi() {
        return "/xhr/size/upsert.json";
    }

    @Override
    public Class getModelClass() {
        return EditSizeModel.class;
    }
}
