/*
 * Opens the search page through a scheme link and, on the search page, picks and drives its
 * opening and closing animation. openSearch packs the keyword, source, dot flag and hint into
 * query parameters and turns off the system activity transition for most sources. The constructor
 * reads the values back from the launching intent and chooses a transition by source. show, hide
 * and isTransitioning forward to that transition and do nothing when none matched.
 */
package search.transition;

import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;

import intent.IntentUtils;
import router.SchemeRouter;
import app.network.DeepLinks;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索打开、返回的一些过渡动画控制类
 */
public final class SearchLauncher {
    /**
     * Source read from the intent, or -1 when it is missing.
     */
    public int source;
    public SearchBarTransition transition;

    /**
     * 触发搜索跳转
     *
     * @param source 0 为首页，3 为分类页
     */
    public static void openSearch(Activity activity, String keyword, int source, boolean showPressedDot, String hint) {
        Map<String, String> entries = new HashMap<>();
        entries.put("text", keyword);
        entries.put("source", String.valueOf(source));
        entries.put("showDot", String.valueOf(showPressedDot));
        entries.put("defaultWord", hint);
        // Every parameter is put as a string, including the numeric source and the dot flag.
        SchemeRouter.open(activity, DeepLinks.Companion.buildTalnolorUriQuery("search", entries));

        // source 为 -1 或 2 时保留默认的页面切换动画
        if (source == -1 || source == 2) {
            return;
        }
        // Passing 0 for both animations turns off the system transition, leaving the motion to the
        // search page's own transition.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * 从{@link Intent}中获取搜索需要的参数
     */
    public SearchLauncher(Activity activity) {
        // With a null activity, source keeps its default 0 and transition stays null.
        if (activity == null) {
            return;
        }
        Intent intent = activity.getIntent();
        String keyword = IntentUtils.getStringExtra(intent, "text", "");
        boolean showPressedDot = IntentUtils.getBooleanExtra(intent, "showDot", Boolean.FALSE);
        source = IntentUtils.getIntExtra(intent, "source", -1);

        // 获取过渡动画
        transition = createTransition(activity, source, showPressedDot, keyword);
    }

    /**
     * Only sources 0 and 3 produce a transition; any other value returns null, so show does
     * nothing and hide returns false.
     */
    public final SearchBarTransition createTransition(Activity activity, int source, boolean showPressedDot, String keyword) {
        SearchBarTransition transition = null;
        switch (source) {
            case 0: // 首页
                transition = new HomeSearchTransition(activity);
                break;
            case 3: // 分类页
                transition = new CategorySearchTransition(activity, keyword);
                break;
            default:
                break;
        }
        return transition;
    }

    public void show(AnimatorListenerAdapter listener) {
        if (transition != null) {
            transition.startWhenLaidOut(listener);
        }
    }

    /**
     * @param listener 监听者
     * @return 是否存在过渡动画并已开始退出动画
     */
    public boolean hide(AnimatorListenerAdapter listener) {
        // A false result tells the caller that there is no exit animation to wait for.
        if (transition != null) {
            transition.startPosted(listener);
            return true;
        }
        return false;
    }

    public int getSource() {
        return source;
    }

    public boolean isTransitioning() {
        return transition != null && transition.isAnimating();
    }

}
