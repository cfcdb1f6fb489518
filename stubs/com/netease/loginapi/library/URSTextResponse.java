// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.library;

/**
 * A response of the sign-in service that is read from text: a code, then the message; the
 * description is the message as given.
 */
public class URSTextResponse extends URSBaseResponse {

    public String getDescription() {
        return getMessage();
    }
}
