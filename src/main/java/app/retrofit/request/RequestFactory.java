/*
 * Parses a service interface Method once into an immutable RequestFactory, then builds a
 * RequestSpec from it on every call. Builder.build first reads the method annotations (HTTP
 * method, url and api, task type, headers, response model). It then gives each parameter a
 * ParameterHandler, takes the model class from the return type unless an annotation or a
 * continuation already set it, and checks the result. Parameter parsing relies on state left by
 * earlier steps (relativeUrlParams, hasUrl, hasQuery, hasQueryMap), so the annotation pass and the
 * parameter order both matter. create checks the argument count, seeds a RequestBuilder and
 * applies the handlers in parameter order.
 */
package app.retrofit.request;

import static app.retrofit.request.ServiceUtils.getRawType;
import static app.retrofit.request.ServiceUtils.getTypeArgument;
import static app.retrofit.request.ServiceUtils.getTypeArgumentAt;
import static app.retrofit.request.ServiceUtils.methodError;
import static app.retrofit.request.ServiceUtils.parameterError;

import androidx.annotation.Nullable;

import com.netease.retrofit.wzp.WzpTaskTypeEnum;

import app.api.annotation.ApiAction;
import app.api.annotation.ApiCall;
import app.api.annotation.ApiMapping;
import app.api.annotation.ApiMethodMapping;
import app.api.annotation.ApiOperation;
import app.api.annotation.ApiTarget;
import app.api.annotation.Body;
import app.api.annotation.EncodedParam;
import app.api.annotation.Headers;
import app.api.annotation.ParamFlag;
import app.api.annotation.ParamMarker;
import app.api.annotation.PathParam;
import app.api.annotation.QueryParam;
import app.api.annotation.RequiredApi;
import app.api.annotation.ResponseType;
import app.api.annotation.TaskType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Immutable once built, so one instance can serve every call of its method.
 */
public final class RequestFactory {

    public static RequestFactory parse(Retrofit retrofit, Method method) {
        RequestFactory.Builder builder = new Builder(retrofit, method);
        return builder.build();
    }

    public final boolean isWzp;
    public final Class<? extends RequestSpec> wzpRequestClass;
    public final Class<? extends RequestSpec> defaultRequestClass;
    public final String httpMethod;
    public final boolean hasBody;
    public final String relativeUrl;
    public final String api;
    public final Map<String, String> headers;

    public final Class modelClass;
    public final boolean isList;

    /**
     * One slot per declared parameter; for a suspend method the last slot is null.
     */
    public final ParameterHandler<?>[] parameterHandlers;
    public final boolean isSuspend;

    public RequestFactory(Builder builder) {
        httpMethod = builder.httpMethod;
        hasBody = builder.hasBody;
        relativeUrl = builder.relativeUrl;
        api = builder.api;
        headers = builder.headers;
        parameterHandlers = builder.parameterHandlers;
        isSuspend = builder.isSuspend;
        isWzp = builder.isWzp;
        // The request classes come from the Retrofit instance, not from the method, so every
        // method parsed with one Retrofit shares them.
        wzpRequestClass = builder.retrofit.wzpRequestClass;
        defaultRequestClass = builder.retrofit.defaultRequestClass;
        modelClass = builder.modelClass;
        isList = builder.isList;
    }

    public RequestSpec create(Object[] args) throws Exception {
        @SuppressWarnings("unchecked")
        ParameterHandler<Object>[] handlers = (ParameterHandler<Object>[]) parameterHandlers;

        // For suspend methods args includes the continuation, so the count is compared against
        // handlers including its null slot.
        int argumentCount = args.length;
        if (argumentCount != handlers.length) {
            throw new IllegalArgumentException("Argument count ("
                    + argumentCount
                    + ") doesn't match expected count ("
                    + handlers.length
                    + ")");
        }

        // A new builder for each call; the handlers below mutate only this builder and the maps it
        // holds.
        RequestBuilder requestBuilder =
                new RequestBuilder(
                        httpMethod, isWzp, relativeUrl, api, headers, wzpRequestClass, defaultRequestClass, modelClass);

        // The trailing continuation argument of a suspend method has no handler.
        if (isSuspend) {
            // Example: a suspend function with parameters a and b receives args [a, b, cont] and
            // has three handlers, the last of them null. The loop below therefore applies only
            // indices 0 and 1.
            argumentCount--;
        }

        for (int p = 0; p < argumentCount; p++) {
            // Handlers run in declaration order, so a later parameter can overwrite keys that an
            // earlier one put in the same map.
            handlers[p].apply(requestBuilder, args[p]);
        }
        return requestBuilder.build();
    }

    public static final class Builder {
        /**
         * urlParamPattern captures a brace-wrapped name that starts with a letter, so "{userId}"
         * yields "userId". paramNamePattern checks a bare name against the same rule.
         */
        public static final Pattern urlParamPattern = Pattern.compile("\\{([a-zA-Z][a-zA-Z0-9_-]*)\\}");
        public static final Pattern paramNamePattern = Pattern.compile("[a-zA-Z][a-zA-Z0-9_-]*");

        public final Retrofit retrofit;
        public final Method method;
        public final Annotation[] methodAnnotations;
        public final Annotation[][] parameterAnnotations;
        public final Type[] parameterTypes;

        /**
         * Set by TaskType, RequiredApi or ApiMethodMapping; whichever of these is processed last
         * decides the value.
         */
        public boolean isWzp;
        /**
         * Set by ResponseType, by a trailing continuation's type argument, or by the return type,
         * tried in that order.
         */
        public Class modelClass;
        public boolean isSuspend;

        @Nullable
        public String httpMethod;
        public boolean hasBody;
        @Nullable public String relativeUrl;
        @Nullable public String api;
        @Nullable public Set<String> relativeUrlParams;
        @Nullable public Map<String, String> headers;
        @Nullable public ParameterHandler<?>[] parameterHandlers;

        /**
         * These flags record which kinds of parameter have been seen so far; parseParamAnnotation
         * uses them to enforce ordering and exclusivity.
         */
        public boolean hasUrl;
        public boolean hasPath;
        public boolean hasQuery;
        public boolean hasQueryMap;

        /**
         * True when the model came from a List<T>; modelClass then holds T.
         */
        public boolean isList = false;

        public Builder(Retrofit retrofit, Method method) {
            this.retrofit = retrofit;
            this.method = method;
            this.methodAnnotations = method.getAnnotations();
            this.parameterAnnotations = method.getParameterAnnotations();
            this.parameterTypes = method.getGenericParameterTypes();
        }

        public RequestFactory build() {
            // Method annotations come first, so relativeUrl and relativeUrlParams already exist
            // when parameter annotations check placeholder names.
            for (Annotation annotation : methodAnnotations) {
                parseMethodAnnotation(annotation);
            }

            // Each method needs one mapping annotation, RequiredApi or ApiMethodMapping, since
            // only these call setHttpMethod.
            if (httpMethod == null) {
                throw methodError(method, "HTTP method annotation is required (e.g., @GET, @POST, etc.).");
            }

            int parameterCount = parameterAnnotations.length;
            parameterHandlers = new ParameterHandler<?>[parameterCount];
            // lastParamIndex lets parseParameter accept an unannotated Continuation only in the
            // final position.
            for (int p = 0, lastParamIndex = parameterCount - 1; p < parameterCount; p++) {
                parameterHandlers[p] =
                        parseParameter(p, parameterTypes[p], parameterAnnotations[p], p == lastParamIndex);
            }

            // Reached only when neither ResponseType nor a continuation parameter has set the
            // model.
            if (modelClass == null) {
                Type returnType = method.getGenericReturnType();
                resolveResponseType(returnType);
            }

            if (modelClass == null) {
                throw methodError(method, "Missing @ModelClass parameter");
            }

            // hasUrl is set only by a ParamFlag parameter, the one other way to supply a URL.
            if (relativeUrl == null && !hasUrl) {
                throw methodError(method, "Missing either @%s URL or @Url parameter.", httpMethod);
            }

            // A wzp RequestSpec receives only the api in RequestBuilder.build, so a missing or
            // empty api is rejected.
            if (isWzp && (api == null || api.isEmpty())) {
                throw methodError(method, "wzp request need api.", httpMethod);
            }

            return new RequestFactory(this);
        }

        /**
         * Records the HTTP method once and joins url and api into relativeUrl. For example, url
         * "user/{id}" and api "?v=1" give "user/{id}?v=1". When both are empty, relativeUrl, api
         * and relativeUrlParams stay null.
         */
        public final void setHttpMethod(String method, String url, String api, boolean hasBody) {
            // A second mapping annotation on the same method is rejected.
            if (this.httpMethod != null) {
                throw methodError(
                        this.method, "Only one HTTP method is allowed. Found: %s and %s.", this.httpMethod, method);
            }
            this.httpMethod = method;
            this.hasBody = hasBody;

            if (!url.isEmpty() || !api.isEmpty()) {
                String p = url + api;
                // Get the relative URL path and existing query string, if present.
                int question =  p.indexOf('?');
                // A trailing '?' with nothing after it is skipped, as there is no query text to
                // check.
                if (question != -1 && question < p.length() - 1) {
                    // Ensure the query string does not have any named parameters.
                    String queryParams =  p.substring(question + 1);
                    Matcher queryParamMatcher = urlParamPattern.matcher(queryParams);
                    // Example: "list?page={p}" fails here, because placeholders may only appear
                    // before the '?'.
                    if (queryParamMatcher.find()) {
                        throw methodError(
                                this.method, "URL query string \"%s\" must not have replace block. "
                                        + "For dynamic query parameters use @Query.",
                                queryParams);
                    }
                }

                this.relativeUrl = p;
                this.api = api;
                // Placeholder names are collected from the whole joined string; the query part has
                // just been shown to hold none.
                this.relativeUrlParams = parseParamNames(relativeUrl);
            }
        }

        public final void parseMethodAnnotation(Annotation annotation) {
            // Each mapping annotation fixes one HTTP method: ApiMapping DELETE, ApiCall GET,
            // ApiAction HEAD, ApiOperation POST and ApiTarget PUT. Only POST and PUT set hasBody.
            if (annotation instanceof ApiMapping) {
                ApiMapping apiMapping = (ApiMapping) annotation;
                setHttpMethod("DELETE", apiMapping.url(), apiMapping.api(), false);
            } else if (annotation instanceof ApiCall) {
                ApiCall apiCall = (ApiCall) annotation;
                setHttpMethod("GET", apiCall.url(), apiCall.api(), false);
            } else if (annotation instanceof ApiAction) {
                ApiAction apiAction = (ApiAction) annotation;
                setHttpMethod("HEAD", apiAction.url(), apiAction.api(), false);
            } else if (annotation instanceof ApiOperation) {
                ApiOperation apiOperation = (ApiOperation) annotation;
                setHttpMethod("POST", apiOperation.url(), apiOperation.api(), true);
            } else if (annotation instanceof ApiTarget) {
                ApiTarget apiTarget = (ApiTarget) annotation;
                setHttpMethod("PUT", apiTarget.url(), apiTarget.api(), true);
            } else if (annotation instanceof TaskType) {
                TaskType taskType = (TaskType) annotation;
                // Only the WZP enum value sets isWzp to true; any other value clears it.
                isWzp = taskType.value() == WzpTaskTypeEnum.WZP;
            } else if (annotation instanceof Headers) {
                String[] headersToParse = ((Headers) annotation).value();
                if (headersToParse.length == 0) {
                    throw methodError(method, "@Headers annotation is empty.");
                }
                // A later Headers annotation would replace the map rather than merge into it.
                headers = parseHeaders(headersToParse);
            } else if (annotation instanceof ResponseType) {
                // Only one ResponseType may set the model class; a second one is rejected.
                if (modelClass != null) {
                    throw methodError(method, "only one modelClass allowed.");
                }
                modelClass = ((ResponseType) annotation).value();
            } else if (annotation instanceof RequiredApi) {
                // Rejected when a ResponseType annotation was processed before this one.
                if (modelClass != null) {
                    throw methodError(method, "only one modelClass allowed.");
                }
                // RequiredApi forces the wzp path and passes an empty url, so only the api reaches
                // relativeUrl.
                isWzp = true;

                RequiredApi requiredApi = (RequiredApi) annotation;
                String url = methodNameFor(requiredApi.method());
                // The numeric code picks the HTTP method, and hasBody is true only when that code
                // maps to POST.
                setHttpMethod(url, "", requiredApi.api(), "POST".equals(url));
            } else if (annotation instanceof ApiMethodMapping) {
                if (modelClass != null) {
                    throw methodError(method, "only one modelClass allowed.");
                }
                // ApiMethodMapping forces the non-wzp path and, unlike RequiredApi, uses both url
                // and api.
                isWzp = false;

                ApiMethodMapping apiMethodMapping = (ApiMethodMapping) annotation;
                String url = methodNameFor(apiMethodMapping.method());
                setHttpMethod(url, apiMethodMapping.url(), apiMethodMapping.api(), "POST".equals(url));
            }
        }

        // Maps the numeric method code of the annotations to its HTTP method name.
        public final String methodNameFor(int method) {
            // Uses the same codes as RequestBuilder.build: 1 POST, 2 PUT, 3 DELETE, 4 HEAD. Any
            // other value, such as 0 or 7, gives GET.
            return method == 1 ? "POST" :
                    method == 3 ? "DELETE" :
                            method == 2 ? "PUT" :
                                    method == 4 ? "HEAD" : "GET";
        }

        /**
         * If the return type is a RequestSpec, for example RequestSpec<User>, its first type
         * argument is the model; otherwise the return type itself is. A raw RequestSpec return
         * type fails the ParameterizedType cast.
         */
        public final void resolveResponseType(Type returnType) {
            Class<?> returnRawType = getRawType(returnType);
            if (RequestSpec.class.isAssignableFrom(returnRawType)) {
                Type typeToParse = getTypeArgumentAt(0, (ParameterizedType) returnType);
                resolveModelClass(typeToParse, getRawType(typeToParse));
            } else {
                resolveModelClass(returnType, returnRawType);
            }
        }

        /**
         * A plain Class becomes the model directly. A parameterized List such as List<User> gives
         * User and sets isList. Other generic types, such as Map<String, User>, are rejected.
         */
        public final void resolveModelClass(Type typeToParse, Class<?> rawType) {
            if (typeToParse instanceof  Class) {
                modelClass = (Class) typeToParse;
            } else if (typeToParse instanceof ParameterizedType && List.class.isAssignableFrom(rawType)) {
                modelClass = getRawType(getTypeArgumentAt(0, (ParameterizedType) typeToParse));
                isList = true;
            } else {
                throw methodError(method, "not support this type: %s", typeToParse);
            }
        }

        /**
         * Splits each entry at its first colon and trims only the value, so "Accept: json" gives
         * "Accept" and "json". Entries with no colon, or with the colon first or last, are
         * rejected. A repeated name keeps its last value.
         */
        public final Map<String, String> parseHeaders(String[] headers) {
            Map<String, String> defaultRequestHeaders = new HashMap<>();
            for (String header : headers) {
                int colon = header.indexOf(':');
                if (colon == -1 || colon == 0 || colon == header.length() - 1) {
                    throw methodError(
                            method, "@Headers value must be in the form \"Name: Value\". Found: \"%s\"", header);
                }
                String headerName = header.substring(0, colon);
                String headerValue = header.substring(colon + 1).trim();
                defaultRequestHeaders.put(headerName, headerValue);
            }
            return defaultRequestHeaders;
        }

        @Nullable
        public final ParameterHandler<?> parseParameter(
                int p, Type type, @Nullable Annotation[] annotations, boolean isLast) {
            ParameterHandler<?> result = null;
            // Annotations that parseParamAnnotation does not recognise return null and are
            // skipped; at most one recognised annotation is allowed per parameter.
            if (annotations != null) {
                for (Annotation annotation : annotations) {
                    ParameterHandler<?> annotationAction = parseParamAnnotation(p, type, annotations, annotation);

                    if (annotationAction == null) {
                        continue;
                    }

                    if (result != null) {
                        throw parameterError(
                                method, p, "Multiple Retrofit annotations found, only one allowed.");
                    }

                    result = annotationAction;
                }
            }

            if (result == null) {
                // Only the final parameter may be unannotated, and only when it is a Continuation.
                if (isLast) {
                    // A trailing continuation parameter marks a suspend method.
                    try {
                        // The continuation's type argument stands for the suspend function's
                        // result, so the model is resolved from it here, and no handler is
                        // created.
                        if (getRawType(type) == kotlin.coroutines.Continuation.class) {
                            Type responseType =
                                    getTypeArgument(0, (ParameterizedType) type);
                            resolveResponseType(responseType);
                            isSuspend = true;
                            return null;
                        }
                    } catch (NoClassDefFoundError ignored) {
                    }
                }
                // Also reached without the Kotlin runtime, because the NoClassDefFoundError raised
                // while loading Continuation is ignored.
                throw parameterError(method, p, "No Retrofit annotation found.");
            }

            return result;
        }

        @Nullable
        public final ParameterHandler<?> parseParamAnnotation(
                int p, Type type, Annotation[] annotations, Annotation annotation) {
            ParameterHandler<?> result = null;
            // ParamFlag supplies the whole relative URL. It must be a String, may appear only
            // once, must come before any PathParam or EncodedParam, and cannot be combined with a
            // URL from the annotation.
            if (annotation instanceof ParamFlag) {
                validateParamType(p, type);
                if (hasUrl) {
                    throw parameterError(method, p, "Multiple @Url method annotations found.");
                }
                if (hasPath) {
                    throw parameterError(method, p, "@Path parameters may not be used with @Url.");
                }
                if (hasQuery) {
                    throw parameterError(method, p, "A @Url parameter must not come after a @Query.");
                }
                if (hasQueryMap) {
                    throw parameterError(method, p, "A @Url parameter must not come after a @QueryMap.");
                }
                if (relativeUrl != null) {
                    throw parameterError(method, p, "@Url cannot be used with @%s URL", httpMethod);
                }

                hasUrl = true;

                if (String.class == type) {
                    // Returned directly instead of being assigned to result.
                    return new ParameterHandler.RelativeUrlParameterHandler(method, p);
                } else {
                    throw parameterError(method, p, annotation + " parameter type must be String.");
                }
            } else if (annotation instanceof QueryParam) {
                validateParamType(p, type);
                if (hasQuery) {
                    throw parameterError(method, p, "A @Path parameter must not come after a @Query.");
                }
                if (hasQueryMap) {
                    throw parameterError(method, p, "A @Path parameter must not come after a @QueryMap.");
                }
                QueryParam queryParam = (QueryParam) annotation;
                String name = queryParam.value();
                // relativeUrlParams is null when the mapping gave neither url nor api, so this
                // check needs one of them to be present.
                validatePathName(p, name);
                result = new ParameterHandler.PathParameterHandler<>(method, p, name, queryParam.encoded());
            } else if (annotation instanceof PathParam) {
                validateParamType(p, type);

                PathParam pathParam = (PathParam) annotation;
                String value = pathParam.value();

                boolean encoded = pathParam.encoded();
                hasQuery = true;
                if (String.class == type) {
                    return new ParameterHandler.QueryParameterHandler<>(value, encoded);
                } else {
                    throw parameterError(method, p, annotation + " parameter type must be String.");
                }
            } else if (annotation instanceof EncodedParam) {
                validateParamType(p, type);
                hasQueryMap = true;
                validateMapParam(p, type, "@QueryMap");
                result =
                        new ParameterHandler.QueryMapParameterHandler<>(
                                method, p, ((EncodedParam) annotation).encoded());
            } else if (annotation instanceof ParamMarker) {
                validateParamType(p, type);
                validateMapParam(p, type, "@HeaderMap");
                result = new ParameterHandler.HeaderMapParameterHandler<>(method, p);
            } else if (annotation instanceof Body) {
                validateParamType(p, type);
                validateMapParam(p, type, "@BodyMap");
                result = new ParameterHandler.BodyMapParameterHandler<>(method, p);
            }
            return result;
        }

        /**
         * Example: "user-id" passes and "1id" fails, since a name must start with a letter and
         * continue with letters, digits, '_' or '-'.
         */
        public final void validatePathName(int p, String name) {
            if (!paramNamePattern.matcher(name).matches()) {
                throw parameterError(
                        method,
                        p,
                        "@Path parameter name must match %s. Found: %s",
                        Builder.urlParamPattern.pattern(),
                        name);
            }
            // Verify URL replacement name is actually present in the URL path.
            if (!relativeUrlParams.contains(name)) {
                throw parameterError(method, p, "URL \"%s\" does not contain \"{%s}\".", relativeUrl, name);
            }
        }

        public final void validateParamType(int p, Type type) {
            if (ServiceUtils.hasTypeVariable(type)) {
                throw parameterError(
                        method,
                        p,
                        "Parameter type must not include a type variable or wildcard: %s",
                        type);
            }
        }

        public final void validateMapParam(int p, Type type, String annotation) {
            if (annotation.equals("@BodyMap") ||  annotation.equals("@QueryMap") || annotation.equals("@HeaderMap")) {

                Class<?> rawParameterType = ServiceUtils.getRawType(type);
                if (!Map.class.isAssignableFrom(rawParameterType)) {
                    throw parameterError(method, p, annotation + " parameter type must be Map.");
                }

                Type mapType = ServiceUtils.getSupertype(type, Map.class);
                if (!(mapType instanceof ParameterizedType)) {
                    throw parameterError(
                            method, p, "Map must include generic types (e.g., Map<String, String>)");
                }
                ParameterizedType parameterizedType = (ParameterizedType) mapType;
                Type keyType = getTypeArgumentAt(0, parameterizedType);
                if (String.class != keyType) {
                    throw parameterError(method, p, "@QueryMap keys must be of type String: " + keyType);
                }
                if (!annotation.equals("@BodyMap")) {
                    Type valueType = getTypeArgumentAt(1, parameterizedType);
                    if (String.class != valueType) {
                        throw parameterError(
                                method, p, "@QueryMap value must be of type String: " + valueType);
                    }
                }
            }
        }

        /**
         * Collects placeholder names in order of first appearance, each name once. For example,
         * "a/{x}/{y}/{x}" gives [x, y].
         */
        public static Set<String> parseParamNames(String u) {
            Matcher matcher = Builder.urlParamPattern.matcher(u);
            Set<String> paramNames = new LinkedHashSet<>();
            while (matcher.find()) {
                paramNames.add(matcher.group(1));
            }
            return paramNames;
        }
    }
}
