/*
 * Unchecked exception whose message names the missing library or zip entry.
 */
package com.netease.mobsecurity.core.nativeload;

public class NativeLibraryException extends RuntimeException {
    public NativeLibraryException(String name) {
        super(name);
    }
}
