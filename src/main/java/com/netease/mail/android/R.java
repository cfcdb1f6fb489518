package com.netease.mail.android;

public final class R {

    private R() {

    }

    public static final class string {
        /**
         *应用名称
         */
        public static final int app_name = 2131820674;
        private string() {}
    }
}
