/*
 * Static handles to a JSON API, a constants API and a shared request task factory, each fetched by
 * name from Registry and cast when the class first initializes.
 */
package com.qiyukf.unicorn.network;

import app.registry.Registry;
import app.api.JsonApi;
import app.api.WzpConstantsApi;
import app.api.factory.JsonApiFactory;
import app.api.factory.SharedRequestTaskFactory;
import app.api.factory.WzpConstantsFactory;

public class Api {
    public static JsonApi JSON = ((JsonApiFactory) Registry.get("JsonUtilApi")).createJsonApi();

    public static WzpConstantsApi WZP_CONSTANT = ((WzpConstantsFactory) Registry.get("WzpConstantsApi")).createWzpConstantsApi();

    public static SharedRequestTaskFactory WZP_TASK_FACTORY = (SharedRequestTaskFactory) Registry.get("SharedWzpCommonRequestTaskApi");
}
