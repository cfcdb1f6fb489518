/*
 * Treats only 200 as success; 201 or 204 return false.
 */
package app.http.request;

public class HttpStatus {
    public static boolean isSuccessCode(int code) {
        return code == 200;
    }
}
