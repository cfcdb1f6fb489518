// Stub: stands in for the maker's router table entry that maps a URL to a static method; the named query parameters become its arguments.
package com.netease.hearttouch.router;

import java.util.ArrayList;

public class RouterActionEntry extends RouteRule {
    public final String className;
    public final String methodName;
    public final ArrayList<String> paramNames;
    public final ArrayList<Class> paramTypes;

    public RouterActionEntry(String url, String className, String methodName, ArrayList<String> paramNames, ArrayList<Class> paramTypes) {
        super(url);
        this.className = className;
        this.methodName = methodName;
        this.paramNames = paramNames;
        this.paramTypes = paramTypes;
    }
}
