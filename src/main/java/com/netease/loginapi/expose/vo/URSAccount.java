/*
 * Describes a mobile-number account on top of UrsUser, adding flags for registration, security
 * email, password and leak status, plus an abnormal-login state. getMobileAccount falls back to
 * the SSN when no mobile account is set, and both getUsername and writeLocal go through it.
 * writeLocal copies the account into an NEConfig as a mobile-type account.
 */
package com.netease.loginapi.expose.vo;

import android.text.TextUtils;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.util.Commons;

public class URSAccount extends UrsUser {
    @SerializedKey("loginException")
    public String abnormalState;
    @SerializedKey("ydAccount")
    public String mobileAccount;
    @SerializedKey("flag_reg")
    public int isMobileJustRegisterNow;
    @SerializedKey("flag_secuEmail")
    public int hasSecurityEmail;
    @SerializedKey("flag_pass")
    public int hasPassword;
    @SerializedKey("verify_time")
    public long verifyTime;
    @SerializedKey("isleak")
    public int isLeaked;
    public String product;

    public int getAbnormalFlag() {
        if (!TextUtils.isEmpty(abnormalState)) {
            // The state is read as code#flag. "E01#3" gives flag 3 through Commons.asInt with -1
            // as the fallback, while "E01", "E01#" and "a#b#c" do not split into exactly two parts
            // and give -1.
            String[] split = abnormalState.split("#");
            if (split.length == 2) {
                return Commons.asInt(split[1], -1);
            }
        }
        return -1;
    }

    public String getAbnormalMessageCode() {
        if (!TextUtils.isEmpty(abnormalState)) {
            String[] split = abnormalState.split("#");
            // Only an exact two-part split yields the part before '#', so "#3" yields an empty
            // code. Any other non-empty state, such as "E01#", is returned whole.
            if (split.length == 2) {
                return split[0];
            }
            return abnormalState;
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("\n");
        append(builder, "product", getProduct());
        append(builder, "token", getToken());
        append(builder, "ydAccount", getMobileAccount());
        append(builder, "ssn", getMajorAccount());
        append(builder, "flag_secuEmail", hasSecurityEmail());
        append(builder, "flag_pass", hasPasswordSet());
        append(builder, "isLeaked", isLeaked());
        append(builder, "loginException", getAbnormalState());
        append(builder, "abnormal flag", getAbnormalFlag());
        append(builder, "abnormal msg", getAbnormalMessageCode());
        append(builder, "vertifyTime", getVerifyTime());
        return builder.toString();
    }

    private void append(StringBuilder builder, String key, Object value) {
        builder.append(key).append(":").append(value).append("\n");
    }

    public boolean validate() {
        // Checks the raw mobileAccount field rather than getMobileAccount, so the SSN fallback
        // does not count toward validity.
        return Commons.notEmpty(mobileAccount, getSSN());
    }

    public synchronized void writeLocal(NEConfig config) {
        // Synchronized on this account, so the four config writes from one call cannot interleave
        // with another writeLocal call on the same account.
        config.setAccountType(LoginOptions.AccountType.MOBILE);
        config.setUserName(getMobileAccount());
        config.setToken(getToken());
        config.setSSN(getMajorAccount());
    }

    public String getAbnormalState() {
        return abnormalState;
    }

    public String getMajorAccount() {
        return getSSN();
    }

    public String getMobileAccount() {
        return TextUtils.isEmpty(mobileAccount) ? getMajorAccount() : mobileAccount;
    }

    public String getProduct() {
        return product;
    }

    @Override
    public String getUsername() {
        return getMobileAccount();
    }

    public long getVerifyTime() {
        return verifyTime;
    }

    public boolean hasPasswordSet() {
        // The flags are ints: only the value 1 counts as true here and in isLeaked, while
        // hasSecurityEmail and isMobileJustRegisterNow return the raw value.
        return hasPassword == 1;
    }

    public int hasSecurityEmail() {
        return hasSecurityEmail;
    }

    public boolean isLeaked() {
        return isLeaked == 1;
    }

    public int isMobileJustRegisterNow() {
        return isMobileJustRegisterNow;
    }
}
