/*
 * Base for third-party sign-in authorizers: it holds a provider config and a Handler, reads config
 * fields without failing on a null config, and turns each AuthResult into a Handler Message.
 * Subclasses start sign-in in authorize and report back through sendResult from their callbacks.
 * The product name chooses which URSOauth instance supplies the Context, so setProduct must run
 * before getContext.
 */
package com.netease.oauth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.netease.oauth.expose.AuthConfig;
import com.netease.oauth.expose.Authorizer;

public abstract class AbstractAuthorizer<A, T extends AuthConfig> implements Authorizer {

    /**
     * The what code of every Message posted by sendResult; arg1 carries the channel code and obj
     * carries the AuthResult.
     */
    public static final int MESSAGE_WHAT = 0xff;

    public T authConfig;
    public Handler mHandler;

    public String product;

    public AbstractAuthorizer(T authConfig, Handler handler) {
        this.authConfig = authConfig;
        this.mHandler = handler;
    }

    /**
     * 安全转型
     *
     * @throws ClassCastException
     */
    public <T extends AuthConfig> T cast() {
        try {
            return (T) authConfig;
        } catch (ClassCastException exp) {
            throw exp;
        }
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProduct() {
        return product;
    }

    public Context getContext() {
        // Resolves the Context through the URSOauth instance for the current product, so it
        // depends on setProduct having been called first.
        return URSOauth.obtain(product).getContext();
    }

    @Override
    public T getAuthConfig() {
        return this.authConfig;
    }

    public String getAppKey() {
        // Gives null when no config was supplied, rather than failing.
        return authConfig == null ? null : authConfig.getAppKey();
    }

    public String getAppSecret() {
        return authConfig == null ? null : authConfig.getAppSecrect();
    }

    public String getScope() {
        return authConfig == null ? null : authConfig.getScope();
    }

    @Override
    public void logout() {
    }

    @Override
    public void release() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void sendResult(AuthResult result) {
        if (mHandler != null) {
            // Unlike the getters above, this needs a non-null config with a channel; sendToTarget
            // delivers what=MESSAGE_WHAT, arg1=channel code, arg2=0, obj=result on the Handler's
            // thread.
            mHandler.obtainMessage(MESSAGE_WHAT, getAuthConfig().getAuthChannel().code, 0, result).sendToTarget();
        }
    }
}
