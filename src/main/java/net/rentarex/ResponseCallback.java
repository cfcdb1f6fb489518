/*
 * Receives one ApiResponse; HttpExecutor calls it on the main thread, and the value may be null.
 */
package net.rentarex;

public interface ResponseCallback {

    void onResponse2(ApiResponse apiResponse);
}
