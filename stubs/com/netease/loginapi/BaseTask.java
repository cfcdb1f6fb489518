// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

import com.netease.loginapi.expose.URSAPI;

/**
 * One request of the sign-in SDK, run against a product's config.
 */
public abstract class BaseTask {
    public final NEConfig config;

    public BaseTask(NEConfig config) {
        this.config = config;
    }

    public abstract URSAPI getAPI();

    public abstract Object execute() throws ClickInvocation;
}
