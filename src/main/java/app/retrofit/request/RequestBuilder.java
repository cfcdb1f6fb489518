/*
 * Collects one call's request data and turns it into a RequestSpec. RequestFactory.create seeds it
 * with the parsed method settings, and the parameter handlers then add headers, path
 * substitutions, query parameters and body fields. build then reflectively creates either
 * wzpRequestClass, which gets only the api, or defaultRequestClass, which gets url and api. Both
 * classes therefore need an accessible no-argument constructor. The headers map is the one passed
 * to the constructor, so addHeaders writes into that same map.
 */
package app.retrofit.request;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class RequestBuilder {
    public final String httpMethod;
    public final boolean isWzp;
    public final Class<? extends RequestSpec> wzpRequestClass;
    public final Class<? extends RequestSpec> defaultRequestClass;

    @Nullable public String relativeUrl;
    @Nullable public String api;
    public Map<String, String> headers;
    public final Class modelClass;

    public Map<String, Object> bodyFields;
    public Map<String, String> queryParams;

    public RequestBuilder(
            String httpMethod,
            boolean isWzp,
            @Nullable String relativeUrl,
            @Nullable String api,
            Map<String, String> headers,
            Class<? extends RequestSpec> wzpRequestClass,
            Class<? extends RequestSpec> defaultRequestClass,
            Class modelClass) {
        this.httpMethod = httpMethod;
        this.isWzp = isWzp;
        this.relativeUrl = relativeUrl;
        this.headers = headers;
        this.wzpRequestClass = wzpRequestClass;
        this.defaultRequestClass = defaultRequestClass;
        this.modelClass = modelClass;
        this.api = api;

        bodyFields = new HashMap<>();
        queryParams = new HashMap<>();
    }

    public void addHeaders(Map<String, String> headers) {
        // headers is null when the method declared no Headers annotation, so header-map parameters
        // need one to be present.
        if (this.headers == null) {
            throw new AssertionError();
        }
        // Writes into the map handed to the constructor, which RequestFactory.create takes from
        // its own headers field.
        this.headers.putAll(headers);
    }

    /**
     * Replaces the {@code {name}} placeholder in the relative URL with {@code value}, URL encoding
     * it unless {@code encoded} is set.
     */
    public void addPath(String name, String value, boolean encoded) {
        // relativeUrl stays null when the mapping annotation gave neither url nor api.
        if (relativeUrl == null) {
            throw new AssertionError();
        }
        // Uri.encode escapes reserved characters such as '/', so an unencoded value cannot add
        // extra path segments.
        String replacement = encoded ? value : Uri.encode(value);
        String newRelativeUrl = relativeUrl.replace("{" + name + "}", replacement);
        // Checked after substitution. For example, "user/{id}/info" with id ".." becomes
        // "user/../info", which matches and is rejected; "a..b" does not match, because the dots
        // must make up a whole segment.
        if (PATH_TRAVERSAL_PATTERN.matcher(newRelativeUrl).matches()) {
            throw new IllegalArgumentException(
                    "@Path parameters shouldn't perform path traversal ('.' or '..'): " + value);
        }
        relativeUrl = newRelativeUrl;
    }

    public void addQuery(String name, @Nullable String value, boolean encoded) {
        if (queryParams == null) {
            throw new AssertionError();
        }

        if (encoded) {
            queryParams.put(name, value);
        } else {
            // When not marked encoded, both name and value are URL-decoded before they are stored.
            queryParams.put(Uri.decode(name), Uri.decode(value));
        }
    }

    public void addFields(Map<String, Object> map) {
        if (bodyFields == null) {
            throw new AssertionError();
        }
        bodyFields.putAll(map);
    }

    public void setBody(Object body) {
        // Overwrites relativeUrl with the body's toString value.
        relativeUrl = body.toString();
    }

    public RequestSpec build() throws IllegalAccessException, InstantiationException {
        RequestSpec requestSpec;
        // A wzp request is identified by its api alone, so relativeUrl is never passed on in this
        // branch.
        if (isWzp) {
            requestSpec = wzpRequestClass.newInstance();
            requestSpec.setApi(api);
        } else {
            requestSpec = defaultRequestClass.newInstance();
            requestSpec.setUrl(relativeUrl);
            requestSpec.setApi(api);
        }

        // Numeric codes are POST 1, PUT 2, DELETE 3 and HEAD 4; anything else, such as GET, gives
        // 0. RequestFactory.Builder.methodNameFor maps the same codes back to names.
        requestSpec.setMethod(httpMethod.equals("POST") ? 1 :
                httpMethod.equals("DELETE") ? 3 :
                        httpMethod.equals("PUT") ? 2 :
                                httpMethod.equals("HEAD") ? 4 : 0);

        if (headers != null) {
            requestSpec.setHeaders(headers);
        }

        if (bodyFields != null) {
            requestSpec.setBodyFields(bodyFields);
        }

        if (queryParams != null) {
            requestSpec.setQueryParams(queryParams);
        }

        // Falls back to Object.class if no model class was given.
        requestSpec.setResponseClass(modelClass == null ? Object.class: modelClass);
        return requestSpec;
    }


    /**
     * Matches a whole URL in which one segment is exactly one or two dots, written literally or as
     * %2e or %2E. For example, "a/%2E%2E/b" and "." match, but "a/.b" does not.
     */
    public static final Pattern PATH_TRAVERSAL_PATTERN =
            Pattern.compile("(.*/)?(\\.|%2e|%2E){1,2}(/.*)?");
}
