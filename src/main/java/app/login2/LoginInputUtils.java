/*
 * Static helpers for login input. The phone check accepts only strings of exactly 11 characters
 * and shows an error toast otherwise. Both masking routines hide the middle of an account.
 * maskAccount hands email local parts of 3 to 10 characters to maskEmail and keeps more characters
 * visible for longer ones.
 */
package app.login2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qiyukf.unicorn.R;

import app.util.ToastUtils;

public class LoginInputUtils {

    public static boolean isValidPhone(String phone) {
        boolean validate = !TextUtils.isEmpty(phone) && phone.length() == 11;
        if (!validate) {
            ToastUtils.showTextRes(R.string.phone_number_error);
        }
        return validate;
    }

    public static String maskEmail(@NonNull String account) {
        int atPos = account.indexOf("@");
        if (atPos < 0) { // NOT email
            // Non-email accounts longer than 7 characters keep their first 3 and last 4
            // characters, so "13812345678" becomes "138****5678". Shorter accounts come back
            // unchanged.
            return account.length() > 7 ? account.substring(0, 3).concat("****").concat(account.substring(account.length() - 4)) : account;
        }

        String accountPre = account.substring(0, atPos);
        if (TextUtils.isEmpty(accountPre)) {
            // An address with nothing before "@", such as "@x.com", yields an empty string.
            return "";
        }


        int emailLen = accountPre.length();
        if (emailLen <= 2) { //不屏蔽
            return account;
        }
        return accountPre.charAt(0) + "****" + accountPre.charAt(emailLen - 1) + account.substring(atPos);
    }

    public static String maskAccount(@NonNull String account) {
        int atPos = account.indexOf("@");
        if (atPos < 0) { // NOT email
            return account.length() > 7 ? account.substring(0, 3).concat("****").concat(account.substring(account.length() - 4)) : account;
        }

        String accountPre = account.substring(0, atPos);
        if (TextUtils.isEmpty(accountPre)) {
            return "";
        }

        int emailLen = accountPre.length();
        if (emailLen <= 2) { //不屏蔽
            return account;
        } else if (emailLen < 11) {
            return maskEmail(account);
        } else {
            return accountPre.substring(0, 3) + "****" + accountPre.substring(emailLen - 4, emailLen) + account.substring(atPos);
        }
    }
}
