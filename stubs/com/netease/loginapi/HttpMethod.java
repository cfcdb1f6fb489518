// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

/**
 * HTTP methods of the sign-in service's requests.
 */
public enum HttpMethod {
    GET, POST
}
