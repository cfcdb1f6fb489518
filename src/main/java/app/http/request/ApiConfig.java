/*
 * Global URL prefix, set by HttpManager.init and prepended in BaseRequest.getUrl.
 */
package app.http.request;

public class ApiConfig {
    public static String baseUrl = "";

    public static String getBaseUrl() {
        return baseUrl;
    }
}
