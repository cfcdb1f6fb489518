/*
 * Keeps a salted digest of a password instead of the password itself, so a later entry can be
 * compared against it. The salt is a fresh random UUID for each instance, and setPassword must run
 * before checkPassword can return true.
 */
package com.netease.epay.sdk.psw.setpwd;
import com.netease.epay.verifysdk.util.HashUtil;

import android.text.TextUtils;


import java.util.UUID;

/**
 * 加盐对密码进行MD5摘要并暂存
 */
public class SaltedPwdHolder {
    public String hash;
    public String salt;

    public SaltedPwdHolder() {
        salt = UUID.randomUUID().toString();
    }

    public void setPassword(String password) {
        hash = HashUtil.md5Hex(salt + password);
    }

    public boolean checkPassword(String password) {
        String newHash = HashUtil.md5Hex(salt + password);
        // An unset or cleared hash makes every check fail, even when the entered password is
        // empty.
        if (TextUtils.isEmpty(hash)) {
            return false;
        }
        return hash.equals(newHash);
    }


    public void clearPassword() {
        hash = null;
    }

    public boolean isPasswordEmpty() {
        return TextUtils.isEmpty(hash);
    }
}
