// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.expose.vo;

/**
 * Options of one sign-in request: the kind of account signed in with.
 */
public class LoginOptions {

    public enum AccountType {
        UNKNOWN(0), EMAIL(1), MOBILE(2);

        public final int code;

        AccountType(int code) {
            this.code = code;
        }

        /**
         * Codes of no type give UNKNOWN.
         */
        public static AccountType from(int code) {
            for (AccountType t : values()) {
                if (t.code == code) {
                    return t;
                }
            }
            return UNKNOWN;
        }
    }

    public AccountType accountType = AccountType.EMAIL;

    public LoginOptions() {
    }

    public LoginOptions(AccountType accountType) {
        this.accountType = accountType;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }
}
