/*
 * Builds analytics parameter maps for the launch page and its novice guide, each method sending
 * one named event through EventTracker under the "launchpage" page. Guide events share a userType
 * field of 1 for a first launch and 2 otherwise, and most add a label holding the chosen age,
 * gender or interest.
 */
package com.netease.yanxuan.module.splash;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

import analytics.EventTracker;

public class SplashStatistics {

    /**
     * For example, a first launch with age "25" sends userType 1 and label "25".
     */
    public static void trackNoviceGuideAgeShow(boolean isFirstLaunch, String userAge) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userType", isFirstLaunch ? 1 : 2);
        params.put("label", userAge);
        EventTracker.getInstance().trackWithParams("show_launchpage_noviceguideage", "launchpage", params);
    }

    /**
     * Same fields as the age event, for the gender step.
     */
    public static void trackNoviceGuideGenderShow(boolean isFirstLaunch, String userGender) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userType", isFirstLaunch ? 1 : 2);
        params.put("label", userGender);
        EventTracker.getInstance().trackWithParams("show_launchpage_noviceguidegender", "launchpage", params);
    }

    /**
     * Same fields, for the interest step.
     */
    public static void trackNoviceGuideInterestShow(boolean isFirstLaunch, String userInterest) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userType", isFirstLaunch ? 1 : 2);
        params.put("label", userInterest);
        EventTracker.getInstance().trackWithParams("show_launchpage_noviceguideinsterest", "launchpage", params);
    }
    /**
     * A null extra is sent as an empty string; the tag goes under "url" and the sequence under
     * "sequen".
     */
    public static void trackLaunchPageShow(JSONObject extra, String schemeUrl, String tag, int type, int seq) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("extra", extra == null ? "" : extra);
        params.put("schemeUrl", schemeUrl);
        params.put("url", tag);
        params.put("type", type);
        params.put("sequen", seq);
        EventTracker.getInstance().trackWithParams("show_launchpage", "launchpage", params);
    }
    /**
     * Here "url" holds the scheme URL; when it is empty a plain event is sent, otherwise
     * trackToPage is used with that URL as the target page.
     */
    public static void trackLaunchPageClick(String key, String schemeUrl, JSONObject extra, int type, int seq) {
        HashMap<String, Object>  params = new HashMap<>();
        params.put("path", key);
        params.put("url", schemeUrl);
        params.put("extra", extra == null ? "" : extra);
        params.put("type", type);
        params.put("sequen", seq);

        if(TextUtils.isEmpty(schemeUrl)){
            EventTracker.getInstance().trackWithParams("click_launchpage", "launchpage", params);
        }else {
            EventTracker.getInstance().trackToPage("click_launchpage", "launchpage", params, schemeUrl);
        }
    }
    /**
     * Sends only the type, without userType.
     */
    public static void trackSkipClick(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("click_launchpage_skip", "launchpage", params);
    }

    /**
     * Adds the skip type beside the shared userType field.
     */
    public static void trackNoviceGuideSkipClick(boolean isFirstLaunch, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userType", isFirstLaunch ? 1 : 2);
        params.put("type", type);
        EventTracker.getInstance().trackWithParams("click_launchpage_noviceguideskip", "launchpage", params);
    }


    /**
     * Click counterpart of the interest show event, with the same fields.
     */
    public static void trackNoviceGuideInterestClick(boolean isFirstLaunch, String userInterest) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userType", isFirstLaunch ? 1 : 2);
        params.put("label", userInterest);
        EventTracker.getInstance().trackWithParams("click_launchpage_noviceguideinsterest", "launchpage", params);
    }

    /**
     * Click counterpart of the gender show event.
     */
    public static void trackNoviceGuideGenderClick(boolean isFirstLaunch, String userGender) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userType", isFirstLaunch ? 1 : 2);
        params.put("label", userGender);
        EventTracker.getInstance().trackWithParams("click_launchpage_noviceguidegender", "launchpage", params);
    }

    /**
     * Click counterpart of the age show event.
     */
    public static void trackNoviceGuideAgeClick(boolean isFirstLaunch, String userAge) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userType", isFirstLaunch ? 1 : 2);
        params.put("label", userAge);
        EventTracker.getInstance().trackWithParams("click_launchpage_noviceguideage", "launchpage", params);
    }

    /**
     * Carries only userType, with no label.
     */
    public static void trackNoviceGuideClick(boolean isFirstLaunch) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userType", isFirstLaunch ? 1 : 2);
        EventTracker.getInstance().trackWithParams("click_launchpage_noviceguide", "launchpage", params);
    }
}
