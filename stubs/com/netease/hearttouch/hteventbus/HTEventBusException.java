// Stub: stands in for the maker's event bus exception: a subscriber the bus can't take.
package com.netease.hearttouch.hteventbus;

public class HTEventBusException extends RuntimeException {
    public HTEventBusException(String message) {
        super(message);
    }
}
