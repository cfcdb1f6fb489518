/*
 * Decides whether an activity should be tracked by comparing the URLs in its HTRouter annotation
 * with a fixed whitelist built in the constructor. Classes that pass are cached by class name, so
 * later checks skip the annotation lookup. Classes that fail are not cached and are checked again
 * on every call.
 */
package app.tabs;

import android.app.Activity;

import app.monitor.filter.ActivityFilter;
import com.netease.hearttouch.router.HTRouter;

import java.util.HashSet;
import java.util.Set;

/**
 * An activity passes only if its HTRouter annotation lists a whitelisted URL. Passing classes are
 * remembered by class name.
 */
public class DeepLinkActivityFilter implements ActivityFilter {


    /**
     * Filled once in the constructor. Matching is exact string equality against each annotation
     * URL.
     */
    public Set<String> whitelistUrls = new HashSet<>();
    /**
     * Holds only classes that passed, keyed by class name.
     */
    public Set<String> visitedActivities = new HashSet<>();

    public DeepLinkActivityFilter() {
        whitelistUrls.add("talnolor://homepage");
        whitelistUrls.add("talnolor://mine");
        whitelistUrls.add("talnolor://shoppingcart");
        whitelistUrls.add("talnolor://subjecttable");
        whitelistUrls.add("talnolor://categorytab");
        whitelistUrls.add("talnolor://suggestion");
        whitelistUrls.add("talnolor://mainpage_inner");
        whitelistUrls.add("talnolor://search");
    }

    @Override
    public boolean shouldTrack(Activity activity) {
        // A cache hit returns at once, without reading the annotation again.
        if (visitedActivities.contains(activity.getClass().getName())) {
            return true;//如果以前访问过，就不需要在判断直接通过
        }

        HTRouter annotation = activity.getClass().getAnnotation(HTRouter.class);
        if (annotation == null) {
            return false;//如果当前Activity没有HTRouter注解,则不能过
        }
        // The first listed URL found in the whitelist is enough. If the second of two URLs
        // matches, the class passes and is cached.
        for (String url : annotation.url()) {
            if (whitelistUrls.contains(url)) {//如果当前的Url在白名单里面，则记录下来
                visitedActivities.add(activity.getClass().getName());
                return true;
            }
        }
        return false;
    }
}
