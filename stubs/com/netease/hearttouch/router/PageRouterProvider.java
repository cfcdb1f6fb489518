// Stub: stands in for the maker's router table type: one group of the app's routes (app/router/pages).
package com.netease.hearttouch.router;

import java.util.List;

public interface PageRouterProvider {
    List<PageRouter> pageRouters();
}
