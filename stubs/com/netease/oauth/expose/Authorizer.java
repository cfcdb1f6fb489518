// Stand-in for the sign-in SDK's third-party authorization pieces (URS oauth), which the tree lacks: written from their callers.
package com.netease.oauth.expose;

import android.app.Activity;
import android.content.Intent;

import com.netease.oauth.AuthResult;

/**
 * Authorizes the user with one third-party channel and sends the result on.
 */
public interface Authorizer {

    Object get();

    AuthConfig getAuthConfig();

    void authorize(Activity activity, String... scopes);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void sendResult(AuthResult result);

    void logout();

    void release();
}
