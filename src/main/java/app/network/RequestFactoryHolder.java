/*
 * Holds one Retrofit built from the two request classes, ModelApiRequest and ApiRequest, and
 * exposes it through a shared static instance.
 */
package app.network;

import app.retrofit.request.Retrofit;

public class RequestFactoryHolder {
    /**
     * Created when the class loads. The public constructor still allows separate holders, each
     * with its own Retrofit.
     */
    public static final RequestFactoryHolder instance = new RequestFactoryHolder();
    public Retrofit requestFactory;

    public static RequestFactoryHolder getInstance() {
        return instance;
    }

    public RequestFactoryHolder() {
        requestFactory = new Retrofit(ModelApiRequest.class,ApiRequest.class);
    }

    public Retrofit getRequestFactory() {
        return requestFactory;
    }

    /**
     * Returns the same object as getRequestFactory.
     */
    public Retrofit getFactory() {
        return requestFactory;
    }
}
