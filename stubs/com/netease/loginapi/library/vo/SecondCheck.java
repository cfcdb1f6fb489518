// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.library.vo;

/**
 * The second check that the sign-in service asks for: the mobile to verify, how, and the
 * up-SMS (message and number) that verifies it.
 */
public class SecondCheck {
    public final String mobile;
    public final String verifyType;
    public final String verifyMobileTicket;
    public final String upMessage;
    public final String upNumber;

    public SecondCheck(String mobile, String verifyType, String verifyMobileTicket, String upMessage, String upNumber) {
        this.mobile = mobile;
        this.verifyType = verifyType;
        this.verifyMobileTicket = verifyMobileTicket;
        this.upMessage = upMessage;
        this.upNumber = upNumber;
    }
}
