// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

import java.util.List;

/**
 * Something that carries response headers.
 */
public interface TimerInterceptor {

    void addHeader(String name, String value);

    Header getFirstHeader(String name);

    List<Header> getAllHeaders();
}
