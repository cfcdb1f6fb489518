/*
 * Static process-wide settings: the context that ApmAgent.getInstance() builds the singleton from,
 * the debug flag that gates header and body capture in BaseTracer, and a list of URL scheme names
 * filled once at class load.
 */
package apm.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GlobalSettings {
    public static Context context;
    public static List<String> schemes = new ArrayList<>();
    public static boolean debugEnabled = false;

    static {
        schemes.add("http");
        schemes.add("https");
        schemes.add("weixin");
        schemes.add("sinaweibo");
        schemes.add("snssdk1128");
        schemes.add("zhihu");
        schemes.add("xhsdiscover");
        schemes.add("mqq");
        schemes.add("mqzone");
        schemes.add("talnolor");
        schemes.add("alipays");
        schemes.add("sms");
    }
}
