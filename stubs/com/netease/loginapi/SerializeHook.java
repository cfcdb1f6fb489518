// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

import java.util.List;

/**
 * Request parameters that see their own serializing.
 */
public interface SerializeHook {

    void onPreSerialize();

    List<QueryParam> onSerialized(List<QueryParam> params);
}
