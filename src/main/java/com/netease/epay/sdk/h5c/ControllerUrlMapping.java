package com.netease.epay.sdk.h5c;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.util.Map;

/**
 * Diverts a native controller's business to an H5C page. A mapping names its scene
 * (getUrlMappingKey), turns the controller's input into the page's "callingParam" (convert) and
 * gives the page's url (getH5cUrl, null to stay native). An optional before-action runs first.
 */
public abstract class ControllerUrlMapping {

    /**
     * Work to run before the H5C page opens (for example the pay mapping's PayPreAction).
     */
    public interface BeforeAction {
        /**
         * Runs the work; done is run when it is finished.
         */
        void run(@NonNull JSONObject sdkInputParams, @NonNull Runnable done);
    }

    protected final String urlMappingKey;
    protected BeforeAction action;

    public ControllerUrlMapping(String urlMappingKey) {
        this.urlMappingKey = urlMappingKey;
    }

    public String getUrlMappingKey() {
        return urlMappingKey;
    }

    /**
     * The controller's input as the H5C page reads it.
     */
    @NonNull
    public abstract JSONObject convert(JSONObject sdkInputParams);

    /**
     * The page that serves this scene from the route table, or null to stay native.
     */
    @Nullable
    public String getH5cUrl(@NonNull JSONObject sdkInputParams) {
        Map<String, String> mapping = getLocalRouteMapping();
        return mapping == null ? null : mapping.get(getUrlMappingKey());
    }

    /**
     * The route table (scene key to url).
     */
    public Map<String, String> getLocalRouteMapping() {
        return H5cRouteUtil.getRouteMapping();
    }

    public boolean hasBeforeAction() {
        return action != null;
    }

    public BeforeAction getBeforeAction() {
        return action;
    }
}
