/*
 * Saves the user's profile details as query parameters and parses the reply as
 * SaveUserDetailModel.
 */
package http.user;

import com.netease.talnolor.http.wzp.common.BaseWzpCommonRequestTask;
import com.netease.talnolor.httptask.userpage.userdetail.SaveUserDetailModel;

public class SaveUserDetailRequest extends BaseWzpCommonRequestTask {

    public SaveUserDetailRequest(String avatar, String nickname, int gender, int birthYear, int birthMonth,
                                 int birthDay) {
        // The avatar and nickname strings are put as given, while the four ints below are turned
        // into decimal strings. For example, gender 1 and birthMonth 3 become "1" and "3".
        mQueryParamsMap.put("avatar", avatar);
        mQueryParamsMap.put("nickname", nickname);
        mQueryParamsMap.put("gender", String.valueOf(gender));
        mQueryParamsMap.put("birthYear", String.valueOf(birthYear));
        mQueryParamsMap.put("birthMonth", String.valueOf(birthMonth));
        mQueryParamsMap.put("birthDay", String.valueOf(birthDay));
    }

    @Override
    public String getApi() {
        return "/xhr/user/saveDetail.json";
    }

    @Override
    public Class getModelClass() {
        return SaveUserDetailModel.class;
    }
}
