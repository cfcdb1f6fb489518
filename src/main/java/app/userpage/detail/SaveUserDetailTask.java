/*
 * Saves edited user details by sending avatar, nickname, gender and birth date parts as query
 * parameters to the save detail endpoint.
 */
package app.userpage.detail;

import app.charles.intercept.wzp.BaseWzpRequestTask;
import com.netease.talnolor.httptask.userpage.userdetail.SaveUserDetailModel;

/**
 * @comment:保存修改用户信息的task
 */
public class SaveUserDetailTask extends BaseWzpRequestTask {

    /**
     * The ints become text through String.valueOf, so birthMonth 7 is sent as "7", not "07".
     */
    public SaveUserDetailTask(String avatar, String nickname, int gender, int birthYear, int birthMonth, int birthDay) {
        queryParams.put("avatar", avatar);
        queryParams.put("nickname", nickname);
        queryParams.put("gender", String.valueOf(gender));
        queryParams.put("birthYear", String.valueOf(birthYear));
        queryParams.put("birthMonth", String.valueOf(birthMonth));
        queryParams.put("birthDay", String.valueOf(birthDay));
    }

    @Override
    public Class getModelClass() {
        return SaveUserDetailModel.class;
    }

    @Override
    public String buildUrl() {
        return "/xhr/user/saveDetail.json";
    }
}
