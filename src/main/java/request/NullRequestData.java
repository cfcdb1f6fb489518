/*
 * Singleton marker object whose toString returns a fixed, class-style name.
 */
package request;

public final class NullRequestData {

    public static final NullRequestData INSTANCE = new NullRequestData();

    public String toString() {
        return "coil.request.NullRequestData";
    }
}
