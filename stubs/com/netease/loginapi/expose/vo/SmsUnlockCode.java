// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.expose.vo;

/**
 * The code that the user sends by SMS to the given number to unlock SMS sign-in.
 */
public class SmsUnlockCode {
    public String unlockCode;
    public String number;

    public String getUnlockCode() {
        return unlockCode;
    }

    public String getNumber() {
        return number;
    }
}
