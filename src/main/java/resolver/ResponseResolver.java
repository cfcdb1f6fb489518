package resolver;

/**
 * Gives the intercept servers the response body stored for a request id (null when there is none).
 */
public interface ResponseResolver {
    String resolve(String requestId);
}
