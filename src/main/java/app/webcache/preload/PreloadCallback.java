/*
 * Declares an empty type that PreloadRequest holds in its callback field.
 */
package app.webcache.preload;

public class PreloadCallback {

}
