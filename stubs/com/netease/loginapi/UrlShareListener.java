// Stand-in for the sign-in SDK (URS login library), which the tree lacks and which is not rebuilt: written from its callers.
package com.netease.loginapi;

/**
 * A query parameter made of a given name and value.
 */
public class UrlShareListener implements QueryParam {
    private final String name;
    private final String value;

    public UrlShareListener(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
