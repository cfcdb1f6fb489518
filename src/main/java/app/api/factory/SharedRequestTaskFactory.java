/*
 * Builds a request task from a name, url, model class, three maps, and method, app and service
 * ids; ApiRegistrar supplies SharedRequestTask's constructor.
 */
package app.api.factory;

import app.api.SharedRequestTaskApi;

import java.util.Map;

public interface SharedRequestTaskFactory {
    SharedRequestTaskApi createRequestTask(String name, String url, Class modelClass,
                                           Map<String, String> queryParams, Map<String, String> headers,
                                           Map<String, Object> params, int method, int appId, int serviceId);
}
