/*
 * Verification list query by user that only supplies the endpoint path and
 * MedicineVerifyUserListVO as the response model.
 */
package app.medicine;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.medicine.MedicineVerifyUserListVO;

/**
 * 按用户查询核验列表。
 */
@StabilityInferred(parameters = 0)
public final class MedicineVerifyUserListRequest extends BaseWzpCommonRequestTask {
  /**
   * Nothing is added to the query or body maps, so this class passes no user id itself.
   */
  public MedicineVerifyUserListRequest() {}

  @Override
  public String getApi() {
    return "/xhr/medicine/verify/queryByUserId.json";
  }

  @Override
  public Class<? extends BaseModel> getModelClass() {
    return MedicineVerifyUserListVO.class;
  }
}
