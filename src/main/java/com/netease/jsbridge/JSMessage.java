/*
 * Holds a message's integer id, method name and parameter string, all three set by the
 * constructor.
 */
package com.netease.jsbridge;

public class JSMessage {
    public int id;
    public String methodName;
    public String params;

    public JSMessage(int id, String methodName, String params) {
        this.id = id;
        this.methodName = methodName;
        this.params = params;
    }

}
