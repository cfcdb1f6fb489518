// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

import com.netease.loginapi.expose.URSAPI;

/**
 * Request parameters that take in the result of an earlier request.
 */
public interface CardConfig {

    void applyTaskResult(URSAPI api, Object data);
}
