// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

import com.netease.loginapi.expose.URSException;

/**
 * A task's failure: the task and the error it ended with.
 */
public class ClickInvocation extends Exception {
    public final BaseTask task;
    public final URSException error;

    public ClickInvocation(BaseTask task, URSException error) {
        super(error);
        this.task = task;
        this.error = error;
    }
}
