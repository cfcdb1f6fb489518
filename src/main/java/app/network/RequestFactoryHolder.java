package app.network;

import app.retrofit.request.RequestFactory;

public class RequestFactoryHolder {
    /**
     * Created eagerly when the class loads. getInstance always returns this object.
     */
    public static final RequestFactoryHolder instance = new RequestFactoryHolder();
    public RequestFactory requestFactory;

    public static RequestFactoryHolder getInstance() {
        return instance;
    }

    public RequestFactoryHolder() {
        requestFactory = new RequestFactory(ModelApiRequest.class,ApiRequest.class);
    }

    public RequestFactory getRequestFactory() {
        return requestFactory;
    }
}
