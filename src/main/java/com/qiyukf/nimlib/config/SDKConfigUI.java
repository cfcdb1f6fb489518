/*
 * Lazily created singleton config for the UI process. It reads serialized settings under the
 * "push" key and reports its process name as "ui".
 */
package com.qiyukf.nimlib.config;

public class SDKConfigUI extends SDKConfig {

    public static class InstanceHolder {
        private static final SDKConfigUI instance = new SDKConfigUI();

        private InstanceHolder() {
        }
    }

    public static SDKConfigUI getInstance() {
        return InstanceHolder.instance;
    }

    public void readFromSerialString(String str) {
        super.readFromSerialString(str, "push");
    }

    @Override
    public String process() {
        return "ui";
    }
}
