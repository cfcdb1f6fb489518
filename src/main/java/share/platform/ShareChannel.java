package share.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.talnolor.share.view.img.IBmpFetcher;

/**
 * One share platform (WeChat, QQ, Weibo) as ShareUtil drives it. shareType names the target within
 * the platform ("WEIXIN_FRIEND", "WEIXIN_MOMENT", "QQ_FRIEND", "QQ_QZONE", "SINA_WEIBO").
 */
public abstract class ShareChannel {

    public abstract boolean isAvailable(Context context);

    /**
     * Shares a mini program page (miniAppUrl), with url as the page for clients without mini
     * programs. Platforms without mini programs share the web page.
     */
    public boolean shareUrl(Activity activity, String shareType, String url, String title, String miniAppUrl,
                            int shareFrom, int funcType) {
        return shareImage(activity, shareType, url, title, "", shareFrom, funcType);
    }

    /** Shares the web page url with its title and description. */
    public abstract boolean shareImage(Activity activity, String shareType, String url, String title,
                                       String description, int shareFrom, int funcType);

    /** Shares the picture that fetcher draws (a poster). */
    public abstract boolean shareBitmap(Activity activity, IBmpFetcher fetcher, String shareType, String shareDesc,
                                        int funcType);

    /** Opens the platform's app, for content the user pastes there. */
    public abstract boolean launchApp(Context context, String shareType, int shareFrom);

    /** Starts the installed app of the package; false when it is not installed. */
    public static boolean launchPackage(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
