// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.expose;

import android.content.Context;

/**
 * A global handler for sign-in errors; it returns true when it has handled the error.
 */
public interface URSErrorHandler {

    boolean handle(Context context, URSAPI api, int errorCode, int extra, String msg, Object data);

    int getErrorType();
}
