// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi.httpexecutor.utils.parameter.library;

/**
 * Request parameters read from an object's fields.
 */
public interface Parameterizable {

    boolean addNullValue();
}
