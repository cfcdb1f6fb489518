/*
 * Registers the same search screen under a second route and inherits all of its behaviour.
 */
package com.netease.yanxuan.module.search.activity;

import com.netease.hearttouch.router.HTRouter;

@HTRouter(url = SearchAnimatableActivity.ROUTER_URL)
public class SearchAnimatableActivity extends SearchActivity {
    public static final String ROUTER_URL = "talnolor://search1";
    public static final String ROUTER_HOST = "search1";
}
