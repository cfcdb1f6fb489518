// Stand-in for the Aliyun player's error codes that the app maps (values of this stand-in's own; a native player, not rebuilt).
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_LOADING_TIMEOUT(1),
    ERROR_NETWORK_UNKNOWN(2),
    ERROR_NETWORK_CONNECT_TIMEOUT(3),
    ERROR_NETWORK_COULD_NOT_CONNECT(4),
    ERROR_NETWORK_HTTP_400(5),
    ERROR_NETWORK_HTTP_403(6),
    ERROR_NETWORK_HTTP_404(7),
    ERROR_NETWORK_HTTP_4XX(8),
    ERROR_NETWORK_HTTP_5XX(9),
    ERROR_NETWORK_HTTP_RANGE(10);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
