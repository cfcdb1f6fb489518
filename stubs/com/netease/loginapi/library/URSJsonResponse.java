// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.library;

/**
 * A response of the sign-in service that is read from JSON.
 */
public class URSJsonResponse extends URSBaseResponse {
}
