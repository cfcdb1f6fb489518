/*
 * Maps a built RequestSpec to the value a plain service method returns.
 */
package app.retrofit.request;

public interface ResponseConverter<T> {

    T convert(RequestSpec requestSpec);
}
