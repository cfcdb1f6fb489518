package com.netease.yanxuan;

import com.netease.talnolor.db.talnolor.GlobalInfo;

import org.junit.rules.ExternalResource;

/** A test class's rule: each test runs signed in as the app's login leaves a user, and signs out after it. */
public class SignedIn extends ExternalResource {

    /** The loopback WZP server of a {@link #withWzpServer()} rule, open while its test runs. */
    public WzpServer server;
    private boolean wzp;

    /** Also the user has taken the privacy policy (before that the app sends no request), and a loopback WZP server answers. */
    public static SignedIn withWzpServer() {
        SignedIn rule = new SignedIn();
        rule.wzp = true;
        return rule;
    }

    @Override
    protected void before() throws Exception {
        Screens.signIn();
        if (wzp) {
            GlobalInfo.setHomePrivacyFlag(true);
            server = WzpServer.start();
        }
    }

    @Override
    protected void after() {
        if (wzp) {
            server.close();
            GlobalInfo.setHomePrivacyFlag(false);
        }
        Screens.signOut();
    }
}
