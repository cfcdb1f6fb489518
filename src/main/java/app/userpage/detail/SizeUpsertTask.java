/*
 * Creates or updates a role size by copying nine body measurements of a RoleSizeVO, along with its
 * name, id, dft value and gender, into query parameters for the upsert endpoint.
 */
package app.userpage.detail;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.userpage.userdetail.EditSizeModel;
import com.netease.talnolor.httptask.userpage.userdetail.RoleSizeVO;

public class SizeUpsertTask extends BaseWzpRequestTask {
    /**
     * The argument must not be null: reading roleSizeVO.height then throws NullPointerException,
     * after the header is set but before any query parameter is added.
     */
    public SizeUpsertTask(final RoleSizeVO roleSizeVO) {
        headers.put("Content-Type", "application/json;");
        queryParams.put("height", String.valueOf(roleSizeVO.height));
        queryParams.put("bodyWeight", String.valueOf(roleSizeVO.bodyWeight));
        queryParams.put("shoulderBreadth", String.valueOf(roleSizeVO.shoulderBreadth));
        queryParams.put("bust", String.valueOf(roleSizeVO.bust));
        queryParams.put("waistCircumference", String.valueOf(roleSizeVO.waistCircumference));
        queryParams.put("hipCircumference", String.valueOf(roleSizeVO.hipCircumference));
        queryParams.put("roleName", String.valueOf(roleSizeVO.roleName));
        // id and dft travel alongside the measurements under keys of the same names.
        queryParams.put("id", String.valueOf(roleSizeVO.id));
        queryParams.put("dft", String.valueOf(roleSizeVO.dft));
        queryParams.put("footCircumference", String.valueOf(roleSizeVO.footCircumference));
        queryParams.put("footLength", String.valueOf(roleSizeVO.footLength));
        queryParams.put("gender", String.valueOf(roleSizeVO.gender));
        queryParams.put("underBust", String.valueOf(roleSizeVO.underBust));
    }

    @Override
    public Class getModelClass() {
        return EditSizeModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/size/upsert.json";
    }
}
