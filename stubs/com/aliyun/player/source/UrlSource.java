// Stand-in for an Aliyun player stream address (a native player, not rebuilt).
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }
}
