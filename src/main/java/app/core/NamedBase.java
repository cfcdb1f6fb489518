package app.core;

import com.netease.hearttouch.router.RouteRule;

/**
 * An entry of the route registries (app/route/table, app/bootstrap) named by the router URL it
 * applies to.
 */
public class NamedBase extends RouteRule {

    public NamedBase(String name) {
        super(name);
    }
}
