// Stub: stands in for the maker's router callback: gets the result of a screen opened for a result.
package com.netease.hearttouch.router;

public interface RouteCallback {
    void onResult(RouteResult result);
}
