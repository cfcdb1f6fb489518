package com.qiyukf.yxbiz;

import com.qiyukf.unicorn.api.Unicorn;

/**
 * The app's customer-service session helpers used at sign-out.
 */
public class YsfUtil {

    /**
     * Forgets the signed-in user in the customer service: the next session is anonymous again.
     */
    public static void unBindUserInfo() {
        Unicorn.setUserInfo(null);
    }
}
