/*
 * Keeps the user's profile fields, contact data and account flags in the plain store named
 * "temp_sp", used directly rather than through module naming. Each field has its own key.
 * saveSecurityModel copies two fields from a SecurityModel into the store, and the account list is
 * kept as one JSON string.
 */
package app.prefs.accessors;

import com.netease.talnolor.httptask.accountsecurity.SecurityModel;
import com.netease.talnolor.httptask.userpage.userdetail.UserAccountInfoVO;

import app.prefs.PreferenceHelper;
import app.util3.JsonUtil;

import java.util.List;

public class UserPrefs
{
    public static void saveSecurityModel(SecurityModel securityModel)
    {
        // A null model is ignored and leaves earlier values untouched.
        if (securityModel == null)
        {
            return;
        }

        // The model's mobile lands in user_mobile, the same key setUserMobile writes, so the two
        // overwrite each other.
        setUserMobile(securityModel.mobile);
        setPayPasswordSet(securityModel.hasPayPassword);
    }


    public static void setAccountMobile(String accountMobile)
    {
        // account_mobile, user_mobile and uc_mobile are three separate keys; writing one leaves
        // the others as they were.
        PreferenceHelper.putString("temp_sp", "account_mobile", accountMobile);
    }

    public static String getAccountMobile()
    {
        return PreferenceHelper.getString("temp_sp", "account_mobile", null);
    }

    public static void setUserId(String userId)
    {
        PreferenceHelper.putString("temp_sp", "user_id", userId);
    }

    public static String getUserId()
    {
        return PreferenceHelper.getString("temp_sp", "user_id", null);
    }

    public static void setUserMobile(String mobile)
    {
        PreferenceHelper.putString("temp_sp", "user_mobile", mobile);
    }

    public static String getUserMobile()
    {
        return PreferenceHelper.getString("temp_sp", "user_mobile", null);
    }

    public static void setUcMobile(String ucMobile)
    {
        PreferenceHelper.putString("temp_sp", "uc_mobile", ucMobile);
    }

    public static String getUcMobile()
    {
        return PreferenceHelper.getString("temp_sp", "uc_mobile", null);
    }

    public static void setUserAccountList(List<UserAccountInfoVO> list)
    {
        // A null list is passed on as a null string rather than skipped.
        if (list == null)
        {
            PreferenceHelper.putString("temp_sp", "user_account_list", null);
        } else
        {
            // The list goes through JsonUtil.toJsonWithBigInteger, and getUserAccountList returns
            // that JSON text unparsed for the caller to decode.
            PreferenceHelper.putString("temp_sp", "user_account_list", JsonUtil.toJsonWithBigInteger(list));
        }
    }

    public static String getUserAccountList()
    {
        return PreferenceHelper.getString("temp_sp", "user_account_list", null);
    }

    public static void setMember(boolean isMember)
    {
        PreferenceHelper.putBoolean("temp_sp", "member", isMember);
    }

    public static boolean isMember()
    {
        return PreferenceHelper.getBoolean("temp_sp", "member", false);
    }

    public static void setSuperMember(boolean isSuperMember)
    {
        // super_member has its own key, independent of member.
        PreferenceHelper.putBoolean("temp_sp", "super_member", isSuperMember);
    }

    public static void setUserNickname(String nickname)
    {
        PreferenceHelper.putString("temp_sp", "user_nickname", nickname);
    }

    public static String getUserNickname()
    {
        return PreferenceHelper.getString("temp_sp", "user_nickname", null);
    }

    public static void setUserAvatar(String avatar)
    {
        PreferenceHelper.putString("temp_sp", "user_avatar", avatar);
    }

    public static String getUserAvatar()
    {
        return PreferenceHelper.getString("temp_sp", "user_avatar", null);
    }

    public static void setUserGender(int gender)
    {
        PreferenceHelper.putInt("temp_sp", "user_gender", gender);
    }

    public static int getUserGender()
    {
        // -1 is the fallback when nothing is saved, so storing -1 as a real gender would read the
        // same as unset.
        return PreferenceHelper.getInt("temp_sp", "user_gender", -1);
    }

    public static void setUserBirthday(String birthday)
    {
        PreferenceHelper.putString("temp_sp", "user_birthday", birthday);
    }

    public static String getUserBirthday()
    {
        return PreferenceHelper.getString("temp_sp", "user_birthday", null);
    }

    public static void setUserNameFrontKey(String key)
    {
        PreferenceHelper.putString("temp_sp", "user_name_front_key", key);
    }

    public static String getUserNameFrontKey()
    {
        // Unlike the other strings here, this one falls back to "" instead of null.
        return PreferenceHelper.getString("temp_sp", "user_name_front_key", "");
    }

    public static void setEmail(String email)
    {
        PreferenceHelper.putString("temp_sp", "e_mail", email);
    }

    public static String getEmail()
    {
        return PreferenceHelper.getString("temp_sp", "e_mail", null);
    }

    public static void setPayPasswordSet(boolean isSet)
    {
        PreferenceHelper.putBoolean("temp_sp", "is_set_pay_password", isSet);
    }

    public static boolean isPayPasswordSet()
    {
        return PreferenceHelper.getBoolean("temp_sp", "is_set_pay_password", false);
    }

    public static void setLocateClearFlag(boolean flag)
    {
        // Stored in temp_sp alongside the user data, so clearing that store also resets this flag.
        PreferenceHelper.putBoolean("temp_sp", "test_wzp_locate_clear_flag", flag);
    }

    public static boolean isLocateClearFlag()
    {
        return PreferenceHelper.getBoolean("temp_sp", "test_wzp_locate_clear_flag", false);
    }
}
