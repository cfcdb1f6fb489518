package com.netease.yanxuan;

import org.junit.rules.ExternalResource;

/** A test class's rule: each test runs signed in as the app's login leaves a user, and signs out after it. */
public class SignedIn extends ExternalResource {

    @Override
    protected void before() {
        Screens.signIn();
    }

    @Override
    protected void after() {
        Screens.signOut();
    }
}
